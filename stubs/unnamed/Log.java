package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stands in for the NoWhenBranchMatchedException a Kotlin when without a match throws. */
public final class Log {
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
