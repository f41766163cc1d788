package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Stand-in for kotlin.text.Regex under the name the code uses. */
public final class RegexPattern {
    private final Regex regex;

    public RegexPattern(String pattern, RegexOption option) {
        regex = new Regex(pattern, option);
    }

    /** replace(input, transform) */
    public String c(CharSequence input, Function1 transform) {
        return regex.replace(input, transform);
    }
}
