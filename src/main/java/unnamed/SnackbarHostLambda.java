/*
 * Composable callback that hands host and the composer it receives to SnackbarHost.host; neither
 * kind nor the second argument takes part in the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The notes list's snackbar host (kind 1): shows host's message. */
public final class SnackbarHostLambda implements Function2 {
    public final MutexGate host;
    public final byte kind;

    public SnackbarHostLambda(MutexGate host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SnackbarHost.host(host, (cf0) composer);
        return Unit.INSTANCE;
    }
}
