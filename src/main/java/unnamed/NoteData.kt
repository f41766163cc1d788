package unnamed

/**
 * A stored note as the editor reads it, mapped from storage's Note: path is its uid, uri its
 * VJOURNAL text (the version the editor last saw), header its modified time. A note waiting to be
 * deleted counts as a draft, one whose text could not be parsed as missing.
 */
class NoteData(@JvmField val note: Note) {
    val title = note.title
    val text = note.body
    val tags = note.categories
    val header = note.modified
    val uri = note.rawData
    val path = note.uid
    val isDraft = note.deleted
    val isMissing = note.ignored
}
