package unnamed

import androidx.compose.ui.graphics.Color

/** The editor's own colours beside Material's colour scheme: tags, the divider, the Markdown styling. */
class ThemeColors(
    @JvmField val tagText: Long,
    @JvmField val outline: Long,
    @JvmField val bodyText: Long,
    @JvmField val muted: Long,
    @JvmField val accent: Long,
    @JvmField val highlight: Long,
) {
    companion object {
        private val LIGHT = ThemeColors(
            argb(0xFF1565C0), argb(0xFFDDDDDD), argb(0xFF202020), argb(0xFF8A8A8A), argb(0xFF1565C0), argb(0xFFF1F1F1),
        )

        private fun argb(value: Long) = Color(value).value.toLong()

        @JvmStatic
        fun current(composer: cf0): ThemeColors = LIGHT
    }
}

/** The editor's text styles: the title's and the body's. */
object EditorStyles {
    @JvmField val TITLE = t82()
    @JvmField val BODY = t82()
}
