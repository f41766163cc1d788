package unnamed;

import kotlin.collections.IntIterator;

/** Stands in for Kotlin's IntProgressionIterator: first up to last, both included, step 1. */
public final class RangeIterator extends IntIterator {
    private int next;
    private final int last;

    public RangeIterator(int first, int last) {
        this.next = first;
        this.last = last;
    }

    @Override
    public boolean hasNext() {
        return this.next <= this.last;
    }

    @Override
    public int nextInt() {
        return this.next++;
    }
}
