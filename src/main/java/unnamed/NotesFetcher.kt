/*
 * A three-argument suspending lambda that turns a query string into a flow of note results and
 * forwards each one to a given FlowCollector. invoke stores the collector and query in a fresh
 * instance. invokeSuspend reads them once, clears them, and then collects a flow that observes the
 * notes table through the owner's repository DAO. resumed separates the first run from the
 * resumption after the collection suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import dk.rpix.noter.NoterApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class NotesFetcher(
    completion: Continuation<Any?>?,
    @JvmField val owner: NoterApp
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var resumed: Boolean = false
    @JvmField var flowCollector: FlowCollector<Any?>? = null
    @JvmField var query: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        val completion = p3 as Continuation<Any?>
        val fetcher = NotesFetcher(completion, owner)
        fetcher.flowCollector = collector
        fetcher.query = p2
        return fetcher.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val flowCollector = this.flowCollector
        val query = this.query
        val resumed = this.resumed
        val unit = Unit
        if (resumed) {
            if (resumed) {
                result.getOrThrow()
                return unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        // The query must be a String; any other type fails the cast with ClassCastException.
        val string = query as String
        val repository = owner.noteRepository
        val dao = repository.dao
        // Only the notes table is passed as the list of observed tables for this flow.
        val notesFlow = QueryFlows.observe(dao.database, arrayOf("notes"), NotesQuery(string, dao, 0))
        // The fields are cleared before collecting, so this instance no longer holds the collector
        // or query while suspended.
        this.flowCollector = null
        this.query = null
        this.resumed = true
        // A FailedCollector carries an earlier error, which is rethrown instead of collecting.
        if (flowCollector is FailedCollector) {
            throw flowCollector.error
        }
        // The collection runs with this lambda as its continuation, so when it suspends, the next
        // invokeSuspend call takes the resumed branch and returns Unit.
        var collected = (suspend { notesFlow.collect(ForwardingCollector(flowCollector, 3)) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
        val suspended = COROUTINE_SUSPENDED
        if (collected !== suspended) {
            collected = unit
        }
        if ((if (collected !== suspended) unit else collected) === suspended) {
            return suspended
        }
        return unit
    }
}
