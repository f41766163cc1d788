// Stand-ins for the Compose and Material 3 pieces the editor and sync-settings screens
// (ComposeBlock) name under invented names that no other stand-in covers, recording through cf0
// where they show something; the rest lay nothing out. FieldColorDefaults and FieldColors:
// TextFieldDefaults.colors; ShapeLocals and ShapeSet: LocalTextSelectionColors and its value;
// PlainFields: TextField; BodyEditor: the body's BasicTextField with its visual transformation;
// TextValue: TextFieldValue as Java reads it (the selection packed in a long, as TextRange packs
// it, and the text); TextRanges: TextRange's start and end; Layouts: HorizontalDivider;
// FocusModifiers: onFocusChange; ComposeHelpers: toggleable; SemanticRole: Role; WeightModifier:
// RowScope.weight; Switches: Switch; Selections: SelectionContainer; FocusModifier and Focused:
// the focus-change modifier and the FocusState that a field tells it when it gains focus.
package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

object FieldColorDefaults {
    @JvmStatic
    fun themed(palette: ul, selection: ShapeSet): FieldColors = FieldColors()
}

class FieldColors {
    fun colors(vararg values: Any?): FieldColors = this
}

class ShapeSet

object ShapeLocals {
    @JvmField val SHAPES = j30(ShapeSet())
}

object PlainFields {
    /** TextField: records the field, its placeholder as its label. */
    @JvmStatic
    fun field(
        value: String, onValueChange: (Any?) -> Any?, modifier: k11?, readOnly: Boolean, style: t82?, placeholder: on?, p6: Any?,
        keyboardOptions: wp0?, p8: Any?, singleLine: Boolean, p10: Int, p11: Int, p12: Any?, colors: FieldColors?,
        composer: cf0, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.field(composer.texts(placeholder), value, null, false, onValueChange)
    }
}

object BodyEditor {
    @JvmField val SPANS: List<Any?> = emptyList()

    /**
     * The body's text field: shows its value as the transformation rewrites it. Typed text becomes
     * its value with the caret at its end, a selection keeps the text; either gives the field focus
     * first, which an onFocusChange modifier hears.
     */
    @JvmStatic
    fun editor(
        value: TextValue, onValueChange: (Any?) -> Any?, style: t82?, transformation: VisualTransformation?, cursorColor: Long,
        colors: FieldColors?, placeholder: on?, onTextLayout: ((Any?) -> Any?)?, modifier: k11?, composer: cf0, changed: Int,
    ) {
        val text = value.value.text
        val change = { next: TextFieldValue ->
            (modifier as? FocusModifier)?.onFocusChanged?.invoke(Focused)
            onValueChange.invoke(next)
        }
        val field = composer.field(composer.texts(placeholder), text, null, false) { typed ->
            change(TextFieldValue(typed as String, TextRange(typed.length)))
        }
        field.shown = transformation?.filter(AnnotatedString(text))?.text?.text
        field.onSelect = { from, to -> change(TextFieldValue(text, TextRange(from as Int, to as Int))) }
    }
}

class TextValue(@JvmField val value: TextFieldValue) {
    @JvmField val selection: Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
    @JvmField val annotated = StyledText(value.text, emptyList())
}

object TextRanges {
    @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic fun end(packed: Long): Int = packed.toInt()
}

object Layouts {
    @JvmStatic
    fun divider(modifier: k11?, thickness: Float, color: Long, composer: cf0, changed: Int, defaults: Int) {
    }
}

object FocusModifiers {
    @JvmStatic fun onFocusChange(modifier: k11, onFocusChanged: (Any?) -> Any?): k11 = FocusModifier(modifier.onClick, onFocusChanged)
}

class FocusModifier(onClick: (() -> Any?)?, @JvmField val onFocusChanged: (Any?) -> Any?) : k11(onClick)

object Focused : FocusState {
    override val isFocused = true
    override val hasFocus = true
    override val isCaptured = false
}

object ComposeHelpers {
    /** toggleable: a tap on the node calls onValueChange with the other value. */
    @JvmStatic
    fun toggleable(modifier: k11, value: Boolean, role: SemanticRole, onValueChange: (Any?) -> Any?): k11 =
        modifier.c(k11 { onValueChange.invoke(!value) })
}

class SemanticRole(value: Int)

class WeightModifier(weight: Float, fill: Boolean) : k11(null)

object Switches {
    /** Switch: its state shows among the texts of the row that toggles it. */
    @JvmStatic
    fun toggle(checked: Boolean, onCheckedChange: ((Any?) -> Any?)?, enabled: Boolean, modifier: k11?, composer: cf0, changed: Int) {
        composer.text(if (checked) "[on]" else "[off]")
    }
}

object Selections {
    @JvmStatic
    fun container(modifier: k11?, content: on, composer: cf0, changed: Int) {
        content.invoke(composer, 0)
    }
}
