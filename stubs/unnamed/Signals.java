package unnamed;

/** Stand-in, type only, for kotlinx.coroutines' CompletableDeferred() under the name the code uses. */
public final class Signals {
    private Signals() {}

    public static CompletableSignal completable() {
        throw new UnsupportedOperationException("library internal: type only");
    }
}
