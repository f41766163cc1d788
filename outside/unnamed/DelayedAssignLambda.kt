/*
 * Control runs from the delay through the emit to the target assignment, and label advances 0, 1,
 * 2 at each suspension. The event is recorded only after emit has finished. classId 0 writes
 * primaryEvent and any other value writes secondaryEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Waits a short delay, emits the event and then records it on the target. */
class DelayedAssignLambda(
    @JvmField val store: EventSink,
    @JvmField val dataStore: SinkEvent,
    @JvmField val target: EventTarget,
    continuation: Continuation<*>?,
    @JvmField val classId: Byte
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while waiting on the delay, 2 while waiting on emit; any other
     * value is rejected.
     */
    @JvmField
    var label: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelayedAssignLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is unused. The copy keeps the same sink, event and target, and maps
     * classId 0 to 0 and anything else to 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (classId.toInt() == 0) {
            return DelayedAssignLambda(store, dataStore, target, completion, 0) as Continuation<Unit>
        }
        return DelayedAssignLambda(store, dataStore, target, completion, 1) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = label.toInt()
        if (step == 0) {
            result.getOrThrow()
            val delayMillis = EventTimings.EMIT_DELAY
            label = 1
            if (CoroutineHelpers.delay(delayMillis, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (step == 1) {
            result.getOrThrow()
        } else if (step == 2) {
            // Resumed after emit: this repeats the direct-path assignment below, so the event is
            // recorded whether or not emit suspended.
            result.getOrThrow()
            if (classId.toInt() == 0) {
                target.primaryEvent = dataStore
            } else {
                target.secondaryEvent = dataStore
            }
            return Unit
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when the delay returned at once and when resuming at step 1.
        label = 2
        if (store.emit(dataStore, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        if (classId.toInt() == 0) {
            target.primaryEvent = dataStore
        } else {
            target.secondaryEvent = dataStore
        }
        return Unit
    }
}
