package unnamed;

/** Stands in for Kotlin's until (kotlin.ranges): the ints from first up to, not with, end. */
public final class Ranges {
    public static Iterable<Integer> until(int first, int end) {
        return () -> new RangeIterator(first, end - 1);
    }
}
