package unnamed;

/**
 * Stands in for Material 3's LocalColorScheme (obfuscated wl), with contentColorFor (a) and the
 * colour of a colour token (d): the recorder draws no colours.
 */
public final class wl {
    public static final j30 a = new j30(new ul());

    public static long a(long containerColor, cf0 composer) {
        return 0L;
    }

    public static long d(Object token, cf0 composer) {
        return 0L;
    }
}
