package unnamed;

/**
 * Stands in for Arrangement.spacedBy's alignment lambda (obfuscated c), merged with Kotlin's throw
 * helpers: r (a when without a matching branch), t (error) and w (require).
 */
public final class c {
    public c(byte kind) {
    }

    public static void r() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }

    public static void w(String message) {
        throw new IllegalArgumentException(message);
    }
}
