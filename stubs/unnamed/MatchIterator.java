package unnamed;

import java.util.Iterator;

/** Stands in for the iterator over Kotlin's Regex.findAll sequence. */
public final class MatchIterator implements Iterator<RegexMatch> {
    private final Iterator<RegexMatch> matches;

    public MatchIterator(MatchSequence sequence) {
        this.matches = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.matches.hasNext();
    }

    @Override
    public RegexMatch next() {
        return this.matches.next();
    }
}
