/*
 * An edit command that puts text into the composing region of an editing buffer, marks the
 * inserted text as the new composition and then places a collapsed cursor relative to it.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        this.text = new AnnotatedString(str);
        this.newCursorPosition = i;
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        String str = this.text.text;
        // With an active composition (start not -1) the composed span is replaced; otherwise the
        // current selection is replaced, and either way empty text leaves no composition set.
        int i = editingBuffer.compositionStart;
        if (i != -1) {
            editingBuffer.replace(i, editingBuffer.compositionEnd, str);
            if (!str.isEmpty()) {
                editingBuffer.setComposition(i, str.length() + i);
            }
        } else {
            int i2 = editingBuffer.selectionStart;
            editingBuffer.replace(i2, editingBuffer.selectionEnd, str);
            if (!str.isEmpty()) {
                editingBuffer.setComposition(i2, str.length() + i2);
            }
        }
        // The base is the selection end only when the selection is collapsed, otherwise -1.
        int i3 = -1;
        int i4 = editingBuffer.selectionStart;
        int i5 = editingBuffer.selectionEnd;
        if (i4 == i5) {
            i3 = i5;
        }
        // A positive offset is reduced by one, otherwise the text length is subtracted: with base
        // 5 and text "abc", offset 1 gives 5 and offset 0 gives 2.
        int i6 = i3 + this.newCursorPosition;
        if (this.newCursorPosition > 0) {
            i6--;
        } else {
            i6 -= str.length();
        }
        // Clamping keeps the cursor between 0 and the buffer length, so a base of -1 with offset 1
        // ends at 0.
        int cursor = Ranges.coerceIn(i6, 0, editingBuffer.buffer.length());
        editingBuffer.setSelection(cursor, cursor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetComposingTextCommand)) {
                return false;
            }
            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
            if (!ObjectEquality.areEqual(this.text.text, setComposingTextCommand.text.text) || this.newCursorPosition != setComposingTextCommand.newCursorPosition) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.text.text.hashCode() * 31 + this.newCursorPosition;
    }

    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
