package unnamed;

import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Stands in for Kotlin's Regex: the real Regex and the java.util.regex pattern under it. */
public final class TextPattern {
    public final Regex regex;
    public final Pattern pattern;

    public TextPattern(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
        this.pattern = this.regex.toPattern();
    }

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = this.regex.toPattern();
    }
}
