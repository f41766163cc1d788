package unnamed;

/** Stands in for Kotlin's until and coerceIn (kotlin.ranges): the ints from first up to, not with, end. */
public final class Ranges {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static Span until(int first, int end) {
        return new Span(first, end - 1);
    }

    /** The ints from first to last, both included, as Kotlin's IntRange gives them. */
    public static final class Span implements Iterable<Integer> {
        public final int first;
        public final int last;

        Span(int first, int last) {
            this.first = first;
            this.last = last;
        }

        @Override
        public RangeIterator iterator() {
            return new RangeIterator(first, last);
        }
    }
}
