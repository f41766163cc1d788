package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands in for Kotlin's generateSequence(seed, next) behind Regex.findAll. */
public final class MatchSequence implements Sequence<RegexMatch> {
    public final FindMatchFunction seed;
    public final NextMatchFunction next;

    public MatchSequence(FindMatchFunction seed, NextMatchFunction next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<RegexMatch> iterator() {
        return SequencesKt.generateSequence(this.seed, this.next).iterator();
    }
}
