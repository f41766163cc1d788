/*
 * Suspending helpers that move work between the caller and the IO dispatcher for a notes app.
 * runLaunch reads the editor's title and text, builds an Intent off the main thread and starts it,
 * falling back to an error message through the notifier. runOpen loads a note either from a URI or
 * from the wrapper's text, then opens it by uid or shows a toast. runDispose turns a value source
 * into a flow that re-reads on channel signals and tears its observer down on any exit.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dk.rpix.noter.MainActivity
import dk.rpix.noter.NoterApp
import dk.rpix.noter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class NoterSuspendTask {

    // An empty list yields the initial value; a null first item fails with a NullPointerException,
    // any other first item with an IllegalStateException.
    public suspend fun runList(initial: Any?, items: List<Any?>): Any? {
        val iterator = items.iterator()
        if (!iterator.hasNext()) {
            return initial
        }
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        throw IllegalStateException()
        return null
    }

    public suspend fun runLaunch(app: NoterApp, editor: NoteEditor, title: String, context: Context, notifier: MutexGate) {
        val appTitle = editor.currentTitle()
        val appText = editor.currentText()
        // The intent is built on the IO dispatcher. A null result is handled like a missing app,
        // so both cases reach the same error message.
        val intent = withContext(Dispatchers.IO, NoteActionContinuation(app, appTitle, title, appText, null, 2) as suspend CoroutineScope.() -> Intent?)
        try {
            if (intent == null) {
                throw ActivityNotFoundException()
            } else {
                context.startActivity(intent)
            }
        } catch (ex: ActivityNotFoundException) {
            val text = app.getString(R.string.error_no_app)
            // Suspends until showMessage resumes the continuation, or returns at once if it
            // finishes without suspending.
            suspendCoroutineUninterceptedOrReturn<Any?> { SuspendCalls.showMessage(notifier, text, it) }
        }
    }

    public suspend fun runOpen(uri: Uri?, app: NoterApp, wrapper: Wrapper, text: String, activity: MainActivity) {
        var note: Note? = null
        // A URI takes precedence. The wrapper value is used only when the URI is null, and it is
        // cast to String.
        if (uri != null) {
            note = withContext(Dispatchers.IO, SuspendTask(app, uri, null, 3) as suspend CoroutineScope.() -> Note?)
        } else {
            val wrapperValue = wrapper.value
            if (wrapperValue != null) {
                note = withContext(Dispatchers.IO, NoteTextJob(wrapperValue as String, app, text, null) as suspend CoroutineScope.() -> Note?)
            }
        }
        if (note != null) {
            activity.notes.open(note.uid)
        } else {
            // Reached when neither source produced a note, including when the URI and the wrapper
            // value are both null.
            Toast.makeText(activity, R.string.error_open_file, 1).show()
        }
    }

    // Emits the current value, then re-reads it after every signal on the channel and emits it when it changed.
    public suspend fun runDispose(collector: FlowCollector<Any?>, viewModel: ValueSource): Nothing {
        val manager: ObservationManager = ObservationManager(3.toByte(), false)
        manager.handle = ApplyObserver()
        // A buffer of one holds a pending change signal until the loop next calls receive.
        val channel = Channel<Any?>(1)
        try {
            var last: Any? = manager.read(channel, viewModel)
            collector.emit(last)
            while (true) {
                channel.receive()
                val current: Any? = manager.read(channel, viewModel)
                if (current != last) {
                    collector.emit(current)
                    last = current
                }
            }
        } catch (e: Throwable) {
            // Every exit passes through here, including cancellation of the collector, because the
            // loop has no normal end. The observer is detached and disposed before the exception
            // is rethrown.
            val handle = manager.handle as ObserverHandle?
            handle?.detach(channel)
            val current = manager.handle as ObserverHandle?
            if (current == null) {
                StateChecks.fail("Called dispose on a manager that has been disposed of")
            }
            current!!.dispose()
            // Clearing the handle marks the manager as disposed, which is the state the null check
            // above tests for.
            manager.handle = null
            throw e
        }
    }
}
