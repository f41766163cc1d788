package unnamed

/** The editor's content as NoteActionContinuation kind 1 saves it into a stored note. */
class NoteDraft(@JvmField val title: String, @JvmField val body: String, @JvmField val categories: List<String>)
