package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

/**
 * Stand-in for kotlinx-coroutines' delay and (types only) its context folding, and Material 3's
 * SnackbarHostState.showSnackbar, called with their continuations.
 */
public final class SuspendCalls {
    private SuspendCalls() {}

    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static CoroutineContext foldCopies(Object context, Object added, boolean isNewCoroutine) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    /** Shows the message until the snackbar is dismissed. */
    public static Object showMessage(MutexGate notifier, String message, Continuation continuation) {
        return notifier.acquire(new GateRequest(message), continuation);
    }
}
