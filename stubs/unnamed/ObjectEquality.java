package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;

/**
 * Stand-in for Kotlin's Intrinsics.areEqual, kotlinx-coroutines' delay, cancel and (types only)
 * its context folding, and Material 3's SnackbarHostState.showSnackbar, under the names the code
 * uses.
 */
public final class ObjectEquality {
    private ObjectEquality() {}

    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static CoroutineContext foldCopies(Object context, Object added, boolean isNewCoroutine) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    /** Shows the message until the snackbar is dismissed. */
    public static Object showMessage(MutexGate notifier, String message, Continuation continuation) {
        return notifier.acquire(new GateRequest(message), continuation);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
