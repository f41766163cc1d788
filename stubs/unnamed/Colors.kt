// Stands in for Compose's Color values, Color(argb) and Color.toString as Java sees a color: a packed long.
package unnamed

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** Color(argb) as a packed long. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
