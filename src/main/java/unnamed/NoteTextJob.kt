package unnamed

import dk.rpix.noter.NoterApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shared text as a new note (NoterSuspendTask.runOpen): the text becomes its body, the subject its
 * title. Nothing is made when both are blank.
 */
class NoteTextJob(
    private val text: String,
    private val app: NoterApp,
    private val subject: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Note? {
    override suspend fun invoke(scope: CoroutineScope): Note? {
        if (text.isBlank() && subject.isBlank()) {
            return null
        }
        val note = app.noteRepository.create(subject.trim(), text, emptyList())
        app.onNotesChanged()
        return note
    }
}
