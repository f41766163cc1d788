package unnamed;

/** The text after an editing action, with the selection to show in it. */
public final class TextEdit {
    public final int selStart;
    public final int selEnd;
    public final String text;

    public TextEdit(int selStart, int selEnd, String text) {
        this.selStart = selStart;
        this.selEnd = selEnd;
        this.text = text;
    }
}
