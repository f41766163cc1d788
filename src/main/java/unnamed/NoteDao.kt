package unnamed

/** The queries on table notes that NoteRepository and the sync run. */
class NoteDao(@JvmField val database: Database) {

    fun delete(uid: String) {
        Toolkit.runInDatabase(database, false, true, StringArgFunction(uid, 7.toByte()))
    }

    fun first(where: String, value: String): Note? = select(where, value).firstOrNull()

    @Suppress("UNCHECKED_CAST")
    fun select(where: String, value: String?): List<Note> =
        Toolkit.runInDatabase(database, true, false) { connection -> read(connection as SqlConnection, where, value) } as List<Note>

    companion object {
        /** The notes matching where, with value bound to its one parameter if not null. */
        fun read(connection: SqlConnection, where: String, value: String?): List<Note> {
            val statement = connection.prepare(
                "SELECT uid, href, etag, raw, title, body, tags, modified, dirty, deleted, ignored FROM notes WHERE $where"
            )
            try {
                if (value != null) {
                    statement.bindString(value, 1)
                }
                val notes = ArrayList<Note>()
                while (statement.step()) {
                    notes.add(
                        Note(
                            statement.getString(0)!!, statement.getString(1), statement.getString(2), statement.getString(3)!!,
                            statement.getString(4)!!, statement.getString(5)!!, Merger.parseTags(statement.getString(6)),
                            statement.getString(7)!!, statement.getLong(8) != 0L, statement.getLong(9) != 0L, statement.getLong(10) != 0L
                        )
                    )
                }
                return notes
            } finally {
                statement.close()
            }
        }
    }

    /** Writes note in one transaction, first removing the row of oldUid when it differs. */
    fun save(oldUid: String?, note: Note) {
        Toolkit.runInDatabase(database, false, true) { connection ->
            if (oldUid != null && oldUid != note.uid) {
                StringArgFunction(oldUid, 7.toByte()).invoke(connection)
            }
            val statement = (connection as SqlConnection).prepare(
                "INSERT OR REPLACE INTO notes (uid, href, etag, raw, title, body, tags, modified, dirty, deleted, ignored) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            try {
                listOf(note.uid, note.href, note.etag, note.rawData, note.title, note.body, Merger.formatTags(note.categories), note.modified)
                    .forEachIndexed { index, value -> statement.bindString(value, index + 1) }
                listOf(note.localChanges, note.deleted, note.ignored)
                    .forEachIndexed { index, flag -> statement.bindLong(if (flag) 1L else 0L, index + 9) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
