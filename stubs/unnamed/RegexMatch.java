package unnamed;

import kotlin.text.MatchResult;

/** Stands in for Kotlin's MatchResult of Regex.findAll: the match's range and the next match. */
public final class RegexMatch {
    public final MatchResult match;

    public RegexMatch(MatchResult match) {
        this.match = match;
    }

    /** As Kotlin's IntRange: end is the last matched index, included. */
    public Bounds range() {
        return new Bounds(this.match.getRange().getFirst(), this.match.getRange().getLast());
    }

    public static final class Bounds {
        public final int start;
        public final int end;

        Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
