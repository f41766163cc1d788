package unnamed;

/** Stands in for Material 3's LocalTypography (obfuscated ic2). */
public final class ic2 {
    public static final j30 a = new j30(new gc2());
}
