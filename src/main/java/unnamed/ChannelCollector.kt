/*
 * Runs one of two NoteEditor jobs as a suspend lambda, chosen by label: label 0 collects
 * editor.pathFlow into an EditorCollector, and label 1 calls editor.saveNote. invoke builds a
 * fresh instance for the given completion through create and runs invokeSuspend with a success
 * result. started separates the first invokeSuspend call, which starts the job, from the resumed
 * call, which rethrows any failure the job ended with and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class ChannelCollector(
    val editor: NoteEditor,
    completion: Continuation<Any?>?,
    val label: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return (create(scope, completion) as ChannelCollector).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument, the scope passed to invoke, is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (label.toInt()) {
            // Only label 0 is kept; any other label becomes 1, which matches the two branches in
            // invokeSuspend.
            0 -> ChannelCollector(editor, completion as Continuation<Any?>, 0)
            else -> ChannelCollector(editor, completion as Continuation<Any?>, 1)
        }
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        var result: Any? = Unit
        val suspended = COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        o.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    o.getOrThrow()
                    // Null paths are dropped, and transformLatest cancels the EditorTransform
                    // block still running for an earlier path when a new path arrives.
                    val source = editor.pathFlow.filterNotNull()
                    val transform = EditorTransform(null, editor)
                    Channel.Factory
                    val overflow = BufferOverflow.SUSPEND
                    // The note is read on the IO dispatcher, as NoteEditor's own collector does.
                    val context = Dispatchers.IO
                    // With BufferOverflow.SUSPEND a full buffer makes the upstream wait instead of
                    // dropping items, and flowOn moves filterNotNull, the transform and the buffer
                    // to Dispatchers.IO while the collector stays in the caller's context.
                    val flow: Flow<NoteData?> = source.transformLatest(transform as suspend FlowCollector<NoteData?>.(String?) -> Unit).buffer(-2, overflow).flowOn(context)
                    val collector = EditorCollector(editor, 3)
                    // started is set before the collect begins so that the collect's completion,
                    // which resumes this continuation, enters the resumed branch.
                    started = true
                    // The block runs at once in the current thread with this as its completion; if
                    // it finishes without suspending, result stays Unit.
                    if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == suspended) {
                        result = suspended
                    }
                }
                return result
            }

            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        o.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    o.getOrThrow()
                    started = true
                    // saveNote is started in the same way as the collect above, with the same
                    // suspended-or-Unit result.
                    if ((suspend { editor.saveNote() }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
