package unnamed

/** A note shared as a Markdown file (NoteActionContinuation kind 2): its file name and its text. */
object MarkdownExport {
    /** What a file name may not hold: path separators, characters some file systems refuse, control characters. */
    @JvmField val PATTERN = TextPattern("[\\\\/:*?\"<>|\\p{Cntrl}]+")

    /** The title made safe as a file name, or fallback when nothing is left of it, with the extension .md. */
    @JvmStatic
    fun fileName(title: String, fallback: String): String = PATTERN.regex.replace(title, "_").trim().ifEmpty { fallback } + ".md"

    /** The title as a heading over the text; a note without a title is its text alone. */
    @JvmStatic
    fun toMarkdown(title: String, text: String): String = if (title.isBlank()) text else "# ${title.trim()}\n\n$text"
}
