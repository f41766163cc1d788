/*
 * Loads the note at path on the IO dispatcher and applies it to the editor, all while holding the
 * editor's saveQueue lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ResourceLoader(val noteEditor: NoteEditor, val path: String?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        noteEditor.saveQueue.withLock {
            // With a null path nothing is loaded, and a null loaded note is not applied either.
            path?.let {
                val note = withContext(Dispatchers.IO) {
                    noteEditor.repository.loadNote(it)
                }
                if (note != null) noteEditor.applyNote(note)
            }
        }
    }
}
