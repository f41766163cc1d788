// Stand-ins for kotlinx.coroutines' flow collectors under the names NotesFetcher uses:
// ForwardingCollector emits each value on to its target (what emitAll collects into), and
// FailedCollector is kotlinx's internal ThrowingCollector, which only kotlinx itself creates.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(private val target: FlowCollector<Any?>?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target!!.emit(value)
}

class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}
