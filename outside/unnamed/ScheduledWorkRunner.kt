/*
 * Runs one of three suspending jobs on a Scheduler for a Session, picked by the label given at
 * construction. invoke and create copy scheduler, session and label into a new instance, then
 * start it with Unit. Each branch is a two-state machine tracked by resumed: the first run starts
 * the job and returns the suspension marker if the job suspends. The resumption checks the result
 * and returns Unit. The scheduler and session fields are never changed after construction.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScheduledWorkRunner(
    @JvmField val scheduler: Scheduler,
    @JvmField val session: Session,
    completion: Continuation<Any?>?,
    @JvmField val label: Byte
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * Becomes true once a job has been started, so a later resumption skips restarting it.
     */
    @JvmField var resumed: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val label = this.label
        val unit = Unit
        val taskScope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return when (label.toInt()) {
            0 -> (create(completion, taskScope) as ScheduledWorkRunner).invokeSuspend(unit)
            1 -> (create(completion, taskScope) as ScheduledWorkRunner).invokeSuspend(unit)
            else -> (create(completion, taskScope) as ScheduledWorkRunner).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Labels 0 and 1 are kept; any other label becomes 2, which invokeSuspend handles in its
        // default branch.
        return when (label.toInt()) {
            0 -> {
                val session = this.session
                ScheduledWorkRunner(scheduler, session, completion, 0)
            }
            1 -> {
                val session = this.session
                ScheduledWorkRunner(scheduler, session, completion, 1)
            }
            else -> {
                val session = this.session
                ScheduledWorkRunner(scheduler, session, completion, 2)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // - label 0: CoroutineUtils.scoped(CounterLambda(scheduler, session, null), this)
        // - label 1: Launcher.runWith(scheduler, ConfigLambda(session, null), this)
        // - default: Launcher.runWith(scheduler, GestureBlock(...built callbacks...), this)
        val label = this.label
        val session = this.session
        val scheduler = this.scheduler
        // outcome starts as the suspension marker so each branch can compare against it, and is
        // replaced with Unit only when the job finishes.
        var outcome: Any? = SuspendState.COROUTINE_SUSPENDED
        val unit = Unit
        when (label.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // resumed is set before the job starts, so the resumption of this continuation
                    // skips the start.
                    this.resumed = true
                    val res = CoroutineUtils.scoped(CounterLambda(scheduler, session, null), this)
                    // A suspended result is passed up unchanged; any other result counts as
                    // completion, and Unit is returned whatever value the job produced.
                    if ((if (res !== outcome) unit else res) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                return outcome
            }
            1 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.resumed = true
                    // Same two-step pattern as label 0, but the ConfigLambda runs through
                    // Launcher.runWith on the scheduler.
                    val res = Launcher.runWith(scheduler, ConfigLambda(session, null), this)
                    if ((if (res !== outcome) unit else res) === outcome) {
                        return outcome
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.resumed = true
                    // The query, both callbacks and the task all wrap the same session; the two
                    // callbacks differ only in their second constructor argument.
                    val query = SessionQuery(session, 0)
                    val callback = SessionCallback(session, 0)
                    val secondCallback = SessionCallback(session, 1)
                    val task = SessionTask(session, 14)
                    val threshold = GestureDefaults.THRESHOLD
                    val queryAdapter = QueryAdapter(query, 2)
                    val callbackAdapter = CallbackAdapter(callback, 16)
                    val emptyHandler = EmptyHandler(16)
                    // This runner is the continuation, so when runWith suspends, the resumption
                    // comes back into this default branch with resumed already set.
                    var res = Launcher.runWith(
                        scheduler,
                        GestureBlock(emptyHandler, queryAdapter, task, secondCallback, callbackAdapter, null),
                        this
                    )
                    if (res !== outcome) {
                        res = unit
                    }
                    if (res !== outcome) {
                        res = unit
                    }
                    if ((if (res !== outcome) unit else res) === outcome) {
                        return outcome
                    }
                }
                // Reached either directly, when runWith finished without suspending, or on
                // resumption after a successful result.
                outcome = unit
                return outcome
            }
        }
    }
}
