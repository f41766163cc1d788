// Stands in for Compose's Color values and Color.toString as Java sees a color: a packed long.
package unnamed

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
