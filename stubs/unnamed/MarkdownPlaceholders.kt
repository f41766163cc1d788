// Placeholders, not stand-ins: the markdown issue brings MarkdownParser and NoteTaskDispatcher
// (outside/unnamed) into the build with BlockInfo, BlockType and TextFragment. Until then
// StringArgFunction's kinds 5 and 6 need these types, and the sync and NoterApp.clearLocalData run
// NoteTaskDispatcher's storage kinds 11-13, 15 and 16, whose first-commit SQL is repeated here.
// Delete this file when the markdown issue's files arrive.
package unnamed

enum class BlockType { NONE, HEADING, BULLET, NUMBERED, QUOTE, TASK }

class BlockInfo(
    @JvmField val start: Int, @JvmField val end: Int, @JvmField val contentStart: Int, @JvmField val contentEnd: Int,
    @JvmField val checked: Boolean, @JvmField val kind: BlockType,
)

class TextFragment(@JvmField val start: Int, @JvmField val length: Int, @JvmField val replacement: String)

object MarkdownParser {
    @JvmStatic
    fun parseInline(text: String, start: Int, end: Int, spans: ArrayList<*>, markers: ArrayList<IntArray>): Unit =
        throw UnsupportedOperationException("MarkdownParser comes with the markdown issue")
}

class NoteTaskDispatcher(@JvmField val kind: Byte) : (Any?) -> Any? {
    constructor(store: NoteDao, kind: Byte) : this(kind)

    override fun invoke(input: Any?): Any? {
        val connection = input as Connection
        val sql = when (kind.toInt()) {
            11 -> "DELETE FROM meta"
            12 -> "DELETE FROM notes WHERE dirty = 0 OR ignored = 1"
            13 -> "UPDATE notes SET href = NULL, etag = NULL"
            15 -> return NoteDao.read(connection, "href IS NOT NULL", null)
            16 -> "SELECT v FROM meta WHERE k = ?"
            else -> throw UnsupportedOperationException("NoteTaskDispatcher comes with the markdown issue")
        }
        val cursor = connection.prepare(sql)
        try {
            if (kind.toInt() == 16) {
                cursor.bindText("sync_token", 1)
                return if (cursor.step() && !cursor.isNull(0)) cursor.getText(0) else null
            }
            cursor.step()
            return Unit
        } finally {
            cursor.close()
        }
    }
}
