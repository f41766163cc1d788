/*
 * A Flow whose collect depends on kind. Kinds 0 to 2 forward to a wrapped flow through a
 * FlowCollectorWrapper with mode 0, 1 or 4, kind 3 runs the delegate as a collector block, and any
 * other kind combines an array of flows.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(val delegate: Any, val kind: Byte) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> (delegate as SourceFlow).collect(FlowCollectorWrapper(collector, 0))
            1 -> (delegate as SourceFlow).collect(FlowCollectorWrapper(collector, 1))
            2 -> (delegate as InnerFlow).collect(FlowCollectorWrapper(collector, 4))
            3 -> {
                // The CheckedCollector is tied to the collecting coroutine's context, and the
                // finally block releases it even when the block throws.
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(checked)
                } finally {
                    checked.release()
                }
            }
            else -> {
                val flows = delegate as Array<Flow<Any?>>
                // Each combine step fills an array with one slot per flow and emits a List copy of
                // it.
                combineAll(
                    collector,
                    { arrayOfNulls<Any?>(flows.size) },
                    { values -> emit(values.toList()) },
                    flows
                )
            }
        }
    }

}
