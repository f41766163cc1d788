package unnamed;

/** Stands in for Compose's size modifiers (obfuscated dx1): a fillMaxWidth, b fillMaxSize, i width. */
public final class dx1 {
    public static final d90 a = new d90();
    public static final d90 b = new d90();

    public static k11 i(float width) {
        return h11.a;
    }
}
