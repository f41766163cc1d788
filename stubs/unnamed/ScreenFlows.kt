// Stand-ins for kotlinx-coroutines' Flow.collect under the names SuspendAction's flow kinds use
// (SharedState.collect = SharedFlow.collect), and for their collector CollectAction: kinds 0 and 1 put the
// notes list's flows (NotesViewModel, SyncStatus) into its screen state; kinds 8 and 9
// (snapshotFlow, WorkManager's constraint listener) are types only.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow.collect called with its continuation. */
@Suppress("UNCHECKED_CAST")
fun Flow<Any?>.collect(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

object SharedState {
    fun collect(flow: Flow<Any?>, collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
        flow.collect(collector, completion)
}

class CollectAction(target: Any?, source: Any?, kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("the notes list's collector")
}
