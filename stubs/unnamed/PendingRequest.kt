// Stands in for Material 3's SnackbarVisuals (GateRequest: the message) and SnackbarData (PendingRequest:
// the message shown and the showSnackbar call waiting for it), under the names MutexGate uses.
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GateRequest(val message: String)

class PendingRequest(val owner: GateRequest, val continuation: CancellableContinuation<Any?>) {
    /** Dismisses the snackbar: the waiting showSnackbar returns. */
    fun dismiss() {
        if (continuation.isActive) continuation.resume(null)
    }
}
