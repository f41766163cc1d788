/*
 * Emits one interaction event to a scope's interactor, wrapped according to a label fixed at
 * construction. invoke and create keep that label when they build a fresh instance, so each
 * instance always takes the same branch of invokeSuspend. Each branch is a two-state machine
 * driven by resumed. While resumed is false, the branch wraps and emits the event. Once it is
 * true, the call is the resumption of a suspended emit and only checks the result. When the scope
 * has no interactor, nothing is emitted and Unit is returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EventEmitContinuation(
    @JvmField val scope: EventScope,
    @JvmField val event: Event,
    completion: Continuation<Any?>?,
    @JvmField val label: Byte
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * Set just before emit, so a resumption after a suspended emit can be told apart from the
     * first run. It is never reset.
     */
    @JvmField var resumed: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val label = this.label
        val unit = Unit
        val taskScope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        // Every branch does the same work; the label matters only because create copies it into
        // the new instance.
        return when (label.toInt()) {
            0 -> (create(completion, taskScope) as EventEmitContinuation).invokeSuspend(unit)
            1 -> (create(completion, taskScope) as EventEmitContinuation).invokeSuspend(unit)
            2 -> (create(completion, taskScope) as EventEmitContinuation).invokeSuspend(unit)
            else -> (create(completion, taskScope) as EventEmitContinuation).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val label = this.label
        val event = this.event
        val scope = this.scope
        // Labels 0, 1 and 2 are copied unchanged; any other value becomes 3, which invokeSuspend
        // handles in its default branch.
        return when (label.toInt()) {
            0 -> EventEmitContinuation(scope, event, completion, 0)
            1 -> EventEmitContinuation(scope, event, completion, 1)
            2 -> EventEmitContinuation(scope, event, completion, 2)
            else -> EventEmitContinuation(scope, event, completion, 3)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Behavior:
        // - label 0 and 1: emit Start(event)
        // - label 2: emit event as-is
        // - default: emit Stop(event)
        val label = this.label
        // Unit is returned when the interactor is null or when emit finishes without suspending.
        var outcome: Any? = Unit
        val event = this.event
        val scope = this.scope
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                // resumed is true only when an earlier emit suspended and this call resumes it, so
                // the result is just checked for failure.
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactor = scope.interactor
                    // A null interactor means no emit takes place, and the method returns Unit
                    // right away.
                    if (interactor != null) {
                        val start = Start(event)
                        // resumed is set before emit, so if emit suspends and later resumes this
                        // continuation, the second pass takes the resumption branch.
                        this.resumed = true
                        // Returning the suspension marker tells the caller to wait; the interactor
                        // resumes this object later.
                        if (interactor.emit(start, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            1 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactor = scope.interactor
                    if (interactor != null) {
                        val start = Start(event)
                        this.resumed = true
                        if (interactor.emit(start, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            2 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactor = scope.interactor
                    if (interactor != null) {
                        this.resumed = true
                        // Unlike the other branches, label 2 passes the event on without wrapping
                        // it.
                        if (interactor.emit(event, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val interactor = scope.interactor
                    if (interactor != null) {
                        // The default branch wraps the event in Stop before emitting it.
                        val stop = Stop(event)
                        this.resumed = true
                        if (interactor.emit(stop, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
        }
    }
}
