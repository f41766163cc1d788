package unnamed

/** What a sync did: notes fetched, removed here, uploaded, deleted on the server, conflict copies. */
class SyncStats {
    var fetched = 0
    var removedLocally = 0
    var uploaded = 0
    var deletedRemote = 0
    var conflicts = 0
}

/** A note's text as calendar-multiget or GET returned it. */
class FetchedEvent(val href: String, val etag: String?, val data: String)

/** A PUT's status and the note's new etag (null unless it succeeded). */
class PutOutcome(val etag: String?, val status: Int)

/** The sync token to send next time. */
class SyncTokenEntity(val token: String)

/** A note's content, compared to see whether two versions differ. */
data class EventContent(val title: String, val body: String, val categories: List<String>)

/** The sync's writes to table meta; kind 25 stores the sync token. */
class DaoWriteTask(val dao: NoteDao, val entity: SyncTokenEntity, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        NoteDao.write(connection, "INSERT OR REPLACE INTO meta (k, v) VALUES (?, ?)", "sync_token", entity.token)
        return Unit
    }
}

/**
 * Three-argument tasks. Kind 10 records an upload: the note's href and etag (a, b) for uid c, its
 * changes now sent. Kind 15 is DataStore's actor completion, whose body is not needed here.
 */
class TripleTask(val a: Any?, val b: Any?, val c: Any?, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        if (kind.toInt() != 10) {
            throw UnsupportedOperationException("TripleTask kind $kind")
        }
        NoteDao.write(connection, "UPDATE notes SET href = ?, etag = ?, dirty = 0 WHERE uid = ?", a, b, c)
        return Unit
    }
}

/** Text mappers; kind 2 makes a note's path a calendar-multiget href element. */
class TextMapper(val kind: Byte) : (String) -> CharSequence {
    override fun invoke(href: String): CharSequence = "<D:href>" + DavXml.escape(CoroutineUtils.encodeSegment(href)) + "</D:href>"
}
