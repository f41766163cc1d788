package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's CharSequence.repeat (kotlin.text.StringsKt). */
public final class StringRepeat {
    public static String repeat(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }
}
