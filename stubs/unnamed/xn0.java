package unnamed;

/** Stands in for Compose's window insets modifiers (obfuscated xn0). */
public final class xn0 {
    /** imePadding(). */
    public static k11 F(k11 modifier) {
        return modifier;
    }
}
