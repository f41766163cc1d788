package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics.areEqual under the name the code uses. */
public final class ObjectEquality {
    private ObjectEquality() {}

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
