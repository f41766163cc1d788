package unnamed;

/**
 * Stand-in for Kotlin's require() and check() failures and the coroutine bodies' "call to 'resume'
 * before 'invoke'" and unreachable-code errors (a when with no match), which R8 moved into helpers: each throws.
 */
public final class Failures {
    private Failures() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void nothingReturned() {
        throw new IllegalStateException("a function returning Nothing returned");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** A require() failure. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
