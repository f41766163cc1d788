package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** ChannelCollector's end (kind 3): hands each loaded note to the editor. */
class EditorCollector(private val editor: NoteEditor, private val kind: Int) : FlowCollector<NoteData?> {
    override suspend fun emit(value: NoteData?) = editor.loadNote(value)
}
