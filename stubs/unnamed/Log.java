package unnamed;

/** Stand-in for Kotlin's require() failure, which R8 moved into a helper: throws IllegalArgumentException. */
public final class Log {
    private Log() {}

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }
}
