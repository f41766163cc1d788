package unnamed;

/** Stands in for Kotlin's IntRange: first..last, both included, compared by value. */
public final class IndexRange {
    /** The empty range 1..0. */
    public static final IndexRange EMPTY = new IndexRange(1, 0);

    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexRange && ((IndexRange) other).first == this.first && ((IndexRange) other).last == this.last;
    }

    @Override
    public int hashCode() {
        return 31 * this.first + this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
