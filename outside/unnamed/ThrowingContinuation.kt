/*
 * A one-argument suspending block whose first run marks itself resumed and throws
 * NullPointerException. invoke builds a fresh instance with arity 1 around the given completion
 * and runs it, so the exception reaches invoke's caller instead of invoke returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class ThrowingContinuation(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendBlock(arity, completion), OneArgFunction {

    @JvmField var resumed: Boolean = false

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        val continuation = ThrowingContinuation(1, completion)
        val unit = Unit
        continuation.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        if (!resumed) {
            ResultChecks.throwOnFailure(result)
            this.resumed = true
            throw NullPointerException()
        }
        // A later resumption only checks the result and finishes with Unit.
        if (resumed) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
