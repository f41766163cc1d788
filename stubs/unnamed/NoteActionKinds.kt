// Types only, for NoteActionContinuation kind 0: Compose foundation's text-field pointer input, a
// library lambda merged into the class that the app never runs (each throws if used). Scheduler is
// the pointer input scope, ScheduledItem the drag observer, TextField the field's selection state,
// StartMode kotlinx.coroutines' CoroutineStart, and ScheduledWorkRunner the first commit's
// outside/unnamed/ScheduledWorkRunner.kt (the long-press drag gesture), which stays out.
package unnamed

import kotlin.coroutines.Continuation

class ScheduledItem private constructor()

class ScheduledWorkRunner(scheduler: Scheduler, item: ScheduledItem, completion: Continuation<*>?, label: Byte) {
    init {
        throw UnsupportedOperationException("library internal: type only")
    }
}
