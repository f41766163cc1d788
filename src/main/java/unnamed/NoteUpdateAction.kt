package unnamed

/**
 * Writes an edited note's VJOURNAL text and the columns read from it (NoteActionContinuation kind
 * 1), marking the row changed here so that the sync uploads it.
 */
class NoteUpdateAction(
    private val raw: String,
    private val summary: String,
    private val description: String,
    private val dao: NoteDao,
    private val categories: List<String>,
    private val modified: String,
    private val uid: String,
) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        NoteDao.write(
            connection, "UPDATE notes SET raw = ?, title = ?, body = ?, tags = ?, modified = ?, dirty = 1 WHERE uid = ?",
            raw, summary, description, Merger.formatTags(categories), modified, uid,
        )
        return Unit
    }
}
