package unnamed;

/** Stands in for Material 3's LocalColorScheme (obfuscated wl). */
public final class wl {
    public static final j30 a = new j30(new ul());
}
