package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's text helpers (kotlin.text.StringsKt) under the obfuscated names the code uses. */
public final class StringCase {
    private StringCase() {}

    /** replace */
    public static String G(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean I(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean regionStartsWith(String text, String prefix, int from, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, from, ignoreCase);
    }
}
