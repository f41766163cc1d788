package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's string helpers (kotlin.text.StringsKt) under the names the code calls. */
public final class StringSlices {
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
