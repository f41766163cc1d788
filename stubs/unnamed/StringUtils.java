package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Stand-in for Kotlin's text helpers (kotlin.text.StringsKt) under the obfuscated names the code uses. */
public final class StringUtils {
    private StringUtils() {}

    /** indexOf(char) with its defaults */
    public static int O(CharSequence text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, startIndex, false);
    }

    /** split with its defaults */
    public static List<String> a0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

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
