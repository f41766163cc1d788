package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's text helpers (kotlin.text.StringsKt) under the name the code uses. */
public final class StringSlices {
    private StringSlices() {}

    /** trim */
    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean containsChar(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** take */
    public static String truncate(String text, int count) {
        return StringsKt.take(text, count);
    }

    // defaults: the bit mask of the arguments left at their defaults (ignoreCase false).
    public static int indexOf(CharSequence text, char c, int from, int defaults) {
        return StringsKt.indexOf(text, c, from, false);
    }

    public static CharSequence removeRange(CharSequence text, int start, int end) {
        return StringsKt.removeRange(text, start, end);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
