package unnamed

/** What the editor holds of a note: compared with the last saved content to tell an unsaved edit. */
data class NoteContent(val title: String, val text: String, val tags: List<String>) {
    companion object {
        /** A new note's content before anything is typed. */
        val EMPTY = NoteContent("", "", emptyList())
    }
}
