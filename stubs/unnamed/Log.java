package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stand-in for Kotlin's require() failure, which R8 moved into a helper: throws
 * IllegalArgumentException; unreachable is the NoWhenBranchMatchedException of a when with no match.
 */
public final class Log {
    private Log() {}

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
