package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's CharSequence.repeat and String.replace (kotlin.text.StringsKt). */
public final class StringRepeat {
    public static String repeat(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    /** replace(old, new), every occurrence, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
