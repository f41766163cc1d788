// Stands in for Material 3's SnackbarHostState's showSnackbar(message) (SnackbarHostState is
// MutexGate) and its SnackbarHost.
@file:JvmName("SnackbarHost")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** showSnackbar(message): shows text until the host dismisses it. */
suspend fun MutexGate.showSnackbar(text: String) {
    acquire(GateRequest(text))
}

/** SnackbarHost(this): records the message shown, as a text, and dismisses it after the short duration (4 s). */
@Suppress("UNCHECKED_CAST")
fun MutexGate.host(composer: cf0) {
    val data = pending.value
    data?.let { composer.text(it.owner.message) }
    tf.h({ _, continuation ->
        suspend { if (data != null) { delay(4000); data.dismiss() } }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }, composer, data)
}
