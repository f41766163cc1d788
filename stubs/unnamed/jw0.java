package unnamed;

/** Stands in for activity-compose's LocalActivityResultRegistryOwner (obfuscated jw0): none is provided. */
public final class jw0 {
    public static final j30 a = new j30(null);
}
