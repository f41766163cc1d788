/*
 * Runs a two-argument suspending block that increments a shared sequence counter, writes the new
 * value into a Counter, runs a nested block inside a ClosableScope, and can then post a
 * CounterEvent. invoke casts its arguments and calls create, which copies the constructor fields
 * into a fresh job and stores the scope argument in scope. It then starts that job's invokeSuspend
 * at label 0. invokeSuspend is a state machine: label 0 does the increment, label 1 resumes after
 * the increment with pending holding the target Counter, and label 2 resumes after the nested
 * block. scope and pending are cleared before the nested block runs.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class CounterScopeJob(
    @JvmField val context: Counter,
    @JvmField val message: Filter,
    @JvmField val trigger: Any?,
    @JvmField val messageId: Boolean,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), TwoArgFunction {

    @JvmField var pending: Counter? = null

    @JvmField var label: Byte = 0

    @JvmField var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val closableScope = p1 as ClosableScope
        // The p2 continuation becomes the new job's completion, and Unit is passed as the starting
        // result, so label 0 has no earlier outcome to check.
        return (create(p2 as Continuation<Any?>, closableScope) as CounterScopeJob).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val trigger = this.trigger
        val messageId = this.messageId
        val job = CounterScopeJob(context, message, trigger, messageId, completion)
        job.scope = value
        return job
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = this.label
        val unit = Unit
        val trigger = this.trigger
        val message = this.message
        val context = this.context
        val suspended = SuspendState.COROUTINE_SUSPENDED
        run block@{
            val saved: Counter?
            val closableScope: ClosableScope?
            if (state.toInt() != 0) {
                if (state.toInt() != 1) {
                    if (state.toInt() == 2) {
                        ResultChecks.throwOnFailure(outcome)
                        return@block
                    }
                    // Any label other than 0, 1 or 2 raises an illegal-state error and returns
                    // null.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                saved = this.pending
                closableScope = this.scope as ClosableScope?
                ResultChecks.throwOnFailure(outcome)
            } else {
                ResultChecks.throwOnFailure(outcome)
                closableScope = this.scope as ClosableScope?
                val store = message.store()
                // scope, pending and label are saved before the increment, so a resume at label 1
                // can recover both the scope and the target Counter.
                this.scope = closableScope
                this.pending = context
                this.label = 1
                // incrementAndGet returns the value after the increment; for example, a sequence
                // at 4 yields 5, and 5 is then written into the target Counter's count.
                val incremented = (store.state.sequence as AtomicInteger).incrementAndGet()
                val boxed: Any = incremented
                if (boxed === suspended) {
                    return suspended
                }
                outcome = boxed
                saved = context
            }
            // Both the fresh path and the label 1 resume reach this point with outcome holding the
            // sequence number, and saved holding the Counter stored as pending at label 0.
            saved!!.count = (outcome as Number).toInt()
            // The fields are cleared and the label set to 2 before the nested block runs, so a
            // resume after that block goes straight to the event post.
            this.scope = null
            this.pending = null
            this.label = 2
            // If the scope is already closed, the job stops with an illegal-state error and
            // returns null without running the block.
            if (closableScope!!.closed.get()) {
                Errors.illegalState("This scope has already been closed.")
                return null
            }
            // This job is passed as the continuation, so if runInside suspends, the job later
            // resumes at label 2.
            val step = ScopeRunner.runInside(closableScope.target, ClosableScopeBlock(closableScope, trigger, null), this)
            if ((if (step !== suspended) unit else step) === suspended) {
                return suspended
            }
        }
        // The event is posted only when messageId is true. Its first value is the trigger's hash
        // code, or 0 for a null trigger, followed by the count just stored.
        if (messageId) {
            message.events.post(CounterEvent(if (trigger != null) trigger.hashCode() else 0, context.count, trigger))
        }
        return unit
    }
}
