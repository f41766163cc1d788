package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for okio's checkOffsetAndCount under the name the code uses, and for Kotlin's
 * null-safe equality (kotlin.jvm.internal.Intrinsics.areEqual).
 */
public final class Checks {
    private Checks() {}

    public static void checkBounds(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
