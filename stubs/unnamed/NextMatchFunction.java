package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** Stands in for the next step of Kotlin's Regex.findAll: MatchResult.next(), or null. */
public final class NextMatchFunction implements Function1<RegexMatch, RegexMatch> {
    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    @Override
    public RegexMatch invoke(RegexMatch previous) {
        MatchResult match = previous.match.next();
        return match == null ? null : new RegexMatch(match);
    }
}
