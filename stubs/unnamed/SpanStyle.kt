// Stands in for the Java form of Compose's SpanStyle constructor with defaults, which Java cannot
// call: the 14 values and the mask of those left at their defaults; style is the real SpanStyle.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Slant?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, defaults: Int,
) {
    @JvmField val style = androidx.compose.ui.text.SpanStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle?.let { if (it.value == 1) FontStyle.Italic else FontStyle.Normal },
        fontSynthesis = fontSynthesis as FontSynthesis?,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (defaults and 128 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        baselineShift = baselineShift as BaselineShift?,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = if (defaults and 2048 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration = textDecoration,
        shadow = shadow,
    )

    // A packed TextUnit: the unit type in bits 32 to 39, the float value's bits below.
    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
