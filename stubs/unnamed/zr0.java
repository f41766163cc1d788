package unnamed;

import java.util.Iterator;

/** Stand-in for Kotlin's ranges (kotlin.ranges.RangesKt) under its obfuscated name. */
public final class zr0 {
    private zr0() {}

    /** start until end */
    public static Iterable<Integer> A(int start, int end) {
        return () -> (Iterator<Integer>) new an0(start, end - 1);
    }
}
