package unnamed;

/** Stands in for Compose's fill modifiers (obfuscated dx1): a fillMaxWidth, b fillMaxSize. */
public final class dx1 {
    public static final d90 a = new d90();
    public static final d90 b = new d90();
}
