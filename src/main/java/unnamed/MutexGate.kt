/*
 * Lets one caller at a time publish a request in pending and suspend until its continuation is
 * resumed. The resumed value is returned, and pending is cleared.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import androidx.compose.runtime.mutableStateOf

class MutexGate {
   val mutex = Mutex()
   val pending = mutableStateOf<PendingRequest?>(null)

   suspend fun acquire(owner: GateRequest): Any? {
      mutex.lock()
      try {
         return suspendCancellableCoroutine<Any?> { continuation ->
            pending.value = PendingRequest(owner = owner, continuation = continuation)
         }
      } finally {
         pending.value = null
         mutex.unlock()
      }
   }
}
