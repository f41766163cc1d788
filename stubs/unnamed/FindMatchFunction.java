package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;

/** Stands in for the first step of Kotlin's Regex.findAll(input): the first match, or null. */
public final class FindMatchFunction implements Function0<RegexMatch> {
    public final TextPattern pattern;
    public final String input;

    public FindMatchFunction(TextPattern pattern, String input, byte kind) {
        this.pattern = pattern;
        this.input = input;
    }

    @Override
    public RegexMatch invoke() {
        MatchResult match = this.pattern.regex.find(this.input, 0);
        return match == null ? null : new RegexMatch(match);
    }
}
