/*
 * Runs one of two coroutine bodies for a CoroutineWorker, chosen by label. invoke builds a fresh
 * copy through create with the same worker and label and runs invokeSuspend on it, so each call
 * starts with resumed false. Label 0 never calls the worker and ends after an illegal-state call.
 * Label 1 calls worker.c and passes its result through. Once resumed is set, a later resume only
 * rethrows a failed result.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WorkerContinuation(
    @JvmField val worker: CoroutineWorker,
    completion: Continuation<Any?>?,
    @JvmField val label: Byte
) : SuspendBlock(2, completion), TwoArgFunction {

    /**
     * Set just before the first real step, so a later invokeSuspend on the same instance takes the
     * resume path.
     */
    @JvmField var resumed: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val label = this.label
        val unit = Unit
        val taskScope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return when (label.toInt()) {
            // For label 0 the block's result is discarded and invoke returns Unit.
            0 -> {
                (create(completion, taskScope) as WorkerContinuation).invokeSuspend(unit)
                unit
            }
            else -> (create(completion, taskScope) as WorkerContinuation).invokeSuspend(unit)
        }
    }

    /**
     * The value argument is ignored. Any label other than 0 becomes 1, so a copy always keeps a
     * label that invokeSuspend handles.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val label = this.label
        val worker = this.worker
        return when (label.toInt()) {
            0 -> WorkerContinuation(worker, completion, 0)
            else -> WorkerContinuation(worker, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(outcome)
                        return outcome
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    this.resumed = true
                    // resumed is already true here, so a resume after this point would take the
                    // rethrow-and-return path.
                    Errors.illegalState("Not implemented")
                }
                // If Errors.illegalState returns instead of throwing, label 0 completes with null
                // rather than Unit.
                outcome = null
                return outcome
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    // On resume the delivered result is returned as is, after failures are
                    // rethrown.
                    if (resumed) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    this.resumed = true
                    // Label 1 returns whatever worker.c produces, including the suspension marker,
                    // unchanged.
                    outcome = worker.c(this)
                    val suspended = SuspendState.COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
