/*
 * Chooses one m0 implementation when the class loads: LegacyPlatform when the SDK level is known
 * and below 34, otherwise ModernPlatform.
 */
package unnamed;

public abstract class PlatformSelector {
    public static final m0 implementation;

    static {
        Integer sdkInt = Versions.sdkInt;
        m0 selected = null;
        // A null sdkInt falls through to ModernPlatform.
        if (sdkInt != null && sdkInt < 34) {
            selected = new LegacyPlatform();
        }

        if (selected == null) {
            selected = new ModernPlatform();
        }

        implementation = selected;
    }

    public PlatformSelector() {}

    public PlatformSelector(int i) {}
}
