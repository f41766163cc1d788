package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** ChannelCollector's step from the editor's path to its note: the note at the path, or null. */
class EditorTransform(completion: Continuation<*>?, private val editor: NoteEditor) : suspend (FlowCollector<NoteData?>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NoteData?>, path: String?) {
        collector.emit(if (path == null) null else editor.repository.loadNote(path))
    }
}
