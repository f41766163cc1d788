package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for okio's checkOffsetAndCount and Kotlin's Intrinsics.areEqual under the name the code uses. */
public final class Checks {
    private Checks() {}

    public static void checkBounds(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }


    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
