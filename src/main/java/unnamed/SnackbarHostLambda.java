package unnamed;

/** The notes list's snackbar host (kind 1): shows host's message. */
public final class SnackbarHostLambda implements ke0 {
    public final MutexGate host;
    public final byte kind;

    public SnackbarHostLambda(MutexGate host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object g(Object composer, Object changed) {
        SnackbarHost.host(host, (cf0) composer);
        return wc2.a;
    }
}
