package unnamed;

/** Stands in for Compose's window insets modifiers (obfuscated xn0). */
public final class xn0 {
    /** imePadding(). */
    public static k11 F(k11 modifier) {
        return modifier;
    }

    /** consumeWindowInsets(paddingValues). */
    public static k11 consumeWindowInsets(k11 modifier, ob1 padding) {
        return modifier;
    }
}
