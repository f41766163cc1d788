/*
 * Wraps a ValueCollector in one of two behaviours, chosen by which constructor is used. Label 0
 * forwards a value only when it differs from the last value stored in the shared Wrapper cache.
 * Label 1 forwards every value, but if the downstream emit throws, it stores the throwable in that
 * cache and rethrows it. Each branch uses its own continuation class: it reuses a continuation
 * that carries the Int.MIN_VALUE flag bit and creates a fresh one otherwise. It then steps from
 * label 0, which emits, to label 1, which is the resumption after a suspended emit.
 */
package unnamed

import kotlin.coroutines.Continuation

class FlowGuard : ValueCollector {
    @JvmField val label: Byte
    @JvmField val upstream: ValueCollector
    @JvmField val state: Wrapper

    constructor(
        flow: DistinctFlow,
        state: Wrapper,
        upstream: ValueCollector
    ) {
        this.label = 0
        this.state = state
        this.upstream = upstream
    }

    constructor(
        upstream: ValueCollector,
        state: Wrapper
    ) {
        this.label = 1
        this.upstream = upstream
        this.state = state
    }

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val state = this.state
        var outcome: Any? = Unit
        val upstream = this.upstream
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (this.label.toInt()) {
            0 -> {
                val cont: DistinctEmitContinuation
                // A continuation with the sign bit set is this method's own continuation being
                // resumed. Clearing the bit restores its step number; for example, Int.MIN_VALUE +
                // 1 becomes 1.
                if (continuation is DistinctEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = DistinctEmitContinuation(this, continuation)
                }
                val result = cont.result
                val step = cont.label
                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val t: Any? = state.cache
                    // NO_VALUE marks an empty cache, so the first value always passes. After that,
                    // values equal to the cached one are dropped; for example, 3 followed by 3 is
                    // emitted once.
                    if (t === Sentinels.NO_VALUE || t != value) {
                        // The cache is updated before the downstream emit, so a value counts as
                        // seen even if that emit suspends or fails.
                        state.cache = value
                        cont.label = 1
                        if (upstream.emit(value, cont) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }

            else -> {
                val cont: GuardedEmitContinuation
                if (continuation is GuardedEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = GuardedEmitContinuation(this, continuation)
                }
                val result = cont.result
                val step = cont.label
                val throwable: Throwable
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, a failed result is caught here and takes the same
                    // record-and-rethrow path as a failure during the first emit.
                    throwable = try {
                        ResultChecks.throwOnFailure(result)
                        return outcome
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    throwable = try {
                        cont.label = 1
                        if (upstream.emit(value, cont) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The throwable is stored in the shared Wrapper cache, then rethrown unchanged to
                // the caller.
                state.cache = throwable
                throw throwable
            }
        }
    }
}
