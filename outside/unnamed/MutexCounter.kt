/*
 * Bundles a Mutex with two ways to run code under it, an AtomicCounter that is read as an
 * AtomicInteger, and a kind-3 FlowWrapper whose block emits nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexCounter(name: String) {

    val mutex = Mutex()
    val counter = AtomicCounter(4)
    val flow: FlowWrapper

    init {
        val block: suspend FlowCollector<Any?>.() -> Unit = { }
        flow = FlowWrapper(block, 3)
    }

    suspend fun <T> withMutex(block: suspend () -> T): T =
        mutex.withLock {
            block()
        }

    suspend fun <T> withMutexValue(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlocks only when tryLock succeeded, so a call that was refused never releases a
            // lock that another coroutine holds.
            if (locked) {
                mutex.unlock()
            }
        }
    }

    fun getCount(): Int = (counter.value as AtomicInteger).get()
}
