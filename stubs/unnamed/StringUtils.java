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
}
