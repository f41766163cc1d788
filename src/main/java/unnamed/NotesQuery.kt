package unnamed

/**
 * The search on table notes (kind 0), run on a connection: the notes shown (neither deleted nor
 * ignored) whose title, text or tags contain query, newest first.
 */
class NotesQuery(private val query: String, private val dao: NoteDao, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = NoteDao.read(
        connection as SqlConnection,
        "deleted = 0 AND ignored = 0 AND (title LIKE ?1 OR body LIKE ?1 OR tags LIKE ?1) ORDER BY modified DESC",
        "%$query%",
    )
}
