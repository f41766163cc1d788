package unnamed;

/** Stands in for Material 3's LocalTypography (obfuscated ic2), and the style of a typography token. */
public final class ic2 {
    public static final j30 a = new j30(new gc2());

    public static t82 a(Object token, cf0 composer) {
        return new t82();
    }
}
