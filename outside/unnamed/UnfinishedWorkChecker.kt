/*
 * A suspending handler that logs a failed check for unfinished work, waits for a delay that grows
 * with the attempt number, and then returns true. invoke ignores its first argument, takes the
 * throwable and the attempt count from the second and third, and runs a fresh instance.
 */
package unnamed

import kotlin.coroutines.Continuation

class UnfinishedWorkChecker(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendBlock(arity, completion), FourArgFunction {
    @JvmField var resumed: Boolean = false
    @JvmField var error: Throwable? = null
    @JvmField var attempt: Long = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val throwable = p2 as Throwable
        val attemptValue = (p3 as Number).toLong()
        val completion = p4 as Continuation<Any?>
        val checker = UnfinishedWorkChecker(4, completion)
        checker.error = throwable
        checker.attempt = attemptValue
        return checker.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val throwable = this.error
            val attemptValue = this.attempt
            WorkLog.get().debug(UnfinishedWork.TAG, "Cannot check for unfinished work", throwable)
            // The delay grows by 30 seconds per attempt, capped at MAX_DELAY. For example, attempt
            // 3 waits 90000 ms unless MAX_DELAY is smaller, and attempt 0 waits 0.
            val delayMillis: Long = Math.min(attemptValue * 30000L, UnfinishedWork.MAX_DELAY)
            // resumed is set before the delay, so resuming after it skips the log and goes
            // straight to returning true.
            this.resumed = true
            val delayed = Checks.delay(delayMillis, this)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (delayed === suspended) {
                return suspended
            }
        }
        // true is returned both when the delay finished at once and on resumption after it.
        return true
    }
}
