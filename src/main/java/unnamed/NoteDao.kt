/*
 * Runs reads and writes on table notes through Toolkit.runInDatabase, passing flags true, false
 * for reads and false, true for writes. select and first go through read, which maps each row to a
 * Note, parsing tags with Merger and turning the three integer columns into booleans. save goes
 * through write, which binds its values in order.
 */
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
        /** Runs one writing statement with values (String, Long or null) bound in order. */
        fun write(connection: Any?, sql: String, vararg values: Any?) {
            val statement = (connection as SqlConnection).prepare(sql)
            try {
                // Parameters are 1-based, hence index + 1. Any value that is not a Long is cast to
                // String?, so other types throw ClassCastException.
                values.forEachIndexed { index, value ->
                    if (value is Long) statement.bindLong(value, index + 1) else statement.bindString(value as String?, index + 1)
                }
                statement.step()
            } finally {
                statement.close()
            }
        }

        /** The notes matching where, with value bound to its one parameter if not null. */
        fun read(connection: SqlConnection, where: String, value: String?): List<Note> {
            // where is spliced into the SQL text as it stands, and only value is bound, always to
            // parameter 1.
            val statement = connection.prepare(
                "SELECT uid, href, etag, raw, title, body, tags, modified, dirty, deleted, ignored FROM notes WHERE $where"
            )
            try {
                if (value != null) {
                    statement.bindString(value, 1)
                }
                val notes = ArrayList<Note>()
                // Columns are read by their position in the SELECT list. The !! columns throw on
                // NULL, while href and etag may be null.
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
            // INSERT OR REPLACE overwrites any row that has the same key, and the three flags are
            // stored as 1 or 0.
            write(
                connection,
                "INSERT OR REPLACE INTO notes (uid, href, etag, raw, title, body, tags, modified, dirty, deleted, ignored) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                note.uid, note.href, note.etag, note.rawData, note.title, note.body, Merger.formatTags(note.categories), note.modified,
                if (note.localChanges) 1L else 0L, if (note.deleted) 1L else 0L, if (note.ignored) 1L else 0L,
            )
        }
    }
}
