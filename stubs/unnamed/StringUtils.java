package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's string helpers (kotlin.text.StringsKt) under the names the code calls. */
public final class StringUtils {
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    // defaults: the bit mask of the arguments left at their defaults (ignoreCase false).
    public static int indexOfChar(CharSequence text, char c, int from, int defaults) {
        return StringsKt.indexOf(text, c, from, false);
    }

    public static int lastIndexOfChar(CharSequence text, char c, int from, int defaults) {
        return StringsKt.lastIndexOf(text, c, from, false);
    }

    public static int indexOfString(CharSequence text, String s, int from, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, s, from, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
