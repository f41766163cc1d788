package unnamed;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's startsWith (kotlin.text.StringsKt) under the names the code calls. */
public final class StringCase {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean regionStartsWith(String text, String prefix, int from, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, from, ignoreCase);
    }
}
