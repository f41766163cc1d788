package unnamed

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException

/** A file imported as a note: its title and text. */
class NoteText(@JvmField val title: String, @JvmField val content: String)

/** Reads a file to import (SuspendTask kind 3). */
object Highlight {
    /** The bytes as UTF-8 text, or null when they are not UTF-8. */
    @JvmStatic
    fun decode(bytes: ByteArray): String? = try {
        Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString()
    } catch (e: CharacterCodingException) {
        null
    }

    /** The file's name without its extension becomes the title, its text the body. */
    @JvmStatic
    fun parse(name: String?, text: String): NoteText = NoteText(name?.substringBeforeLast('.') ?: "", text)
}
