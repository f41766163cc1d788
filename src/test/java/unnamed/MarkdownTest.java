/*
 * Exercises the editor's Markdown handling without a UI. Toolbar actions run through
 * MarkdownParser's rule function on a text and a selection, and are compared as "text
 * [start,end]". The styling transformation is applied to raw text with one active line range. A
 * plain-text conversion is checked too. The tests pin both the edited text and where the selection
 * lands, including for empty selections and empty text.
 */
package unnamed;

import kotlin.ranges.IntRange;
import static org.junit.Assert.assertEquals;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.List;
import org.junit.Test;

/** The editor's Markdown engine, called the way the editor calls it. */
public class MarkdownTest {

    private static final String TWO_LINES = "one\ntwo";

    /** A toolbar action: kind 0 indent, 1 bold/italic, 3 bullet, 4 numbered, 5 task, 7 code, 8 link. */
    private static TextEdit toolbar(int kind, String text, int from, int to) {
        // Wraps MarkdownParser.rule with the kind fixed as a byte, so invoke takes only the text
        // and the selection bounds.
        InlineMarkupRule rule = new InlineMarkupRule(3, MarkdownParser.INSTANCE, MarkdownParser.class, "rule",
                "rule(Ljava/lang/String;II)Lunnamed/TextEdit;", 0, (byte) kind);
        return (TextEdit) rule.invoke(text, from, to);
    }

    private static String shown(TextEdit edit) {
        return edit.text + " [" + edit.selStart + "," + edit.selEnd + "]";
    }

    private static AnnotatedString styled(String raw, int activeFirst, int activeLast) {
        // Only the text of the filtered result is compared; the range marks which line keeps its
        // raw markup visible.
        VisualTransformation styling = new MarkdownTransformation(1L, 2L, 3L, 4L, 5L, 6L, new IntRange(activeFirst, activeLast));
        return styling.filter(new AnnotatedString(raw, List.of(), List.of())).getText();
    }

    @Test
    public void stylingHidesMarkupOutsideTheActiveBlockAndKeepsTheLength() {
        String raw = "# Title\n- item **bold**\n- [x] done `code`";
        AnnotatedString shown = styled(raw, 8, 22);
        // Line 2 is active: its asterisks stay. The heading's "# " and the code's backticks are
        // hidden, the bullet and the checked box are drawn.
        assertEquals("\u200b\u200bTitle\n\u2022 item **bold**\n\u2611\u200b\u200b\u200b\u200b done \u200bcode\u200b", shown.getText());
        // Hidden markup becomes zero-width spaces rather than being removed, so offsets in the raw
        // and shown text line up.
        assertEquals(raw.length(), shown.length());
        boolean bold = false;
        for (AnnotatedString.Range<androidx.compose.ui.text.SpanStyle> range : shown.getSpanStyles()) {
            // The word bold spans 17 to 21, end exclusive, between the asterisks at 15–16 and
            // 21–22.
            bold |= range.getStart() == 17 && range.getEnd() == 21 && FontWeight.Companion.getBold().equals(range.getItem().getFontWeight());
        }
        assertEquals(true, bold);
        assertEquals("\u200b\u200bTitle\n\u2022 item \u200b\u200bbold\u200b\u200b\n\u2611\u200b\u200b\u200b\u200b done `code`", styled(raw, 24, 40).getText());
    }

    @Test
    public void toolbarRulesOnTwoLines() {
        int end = TWO_LINES.length();
        // Four spaces go before each line: the 7 chars plus 8 added give the selection 0 to 15.
        assertEquals("    one\n    two [0,15]", shown(toolbar(0, TWO_LINES, 0, end)));
        assertEquals("- one\n- two [0,11]", shown(toolbar(3, TWO_LINES, 0, end)));
        assertEquals("1. one\n2. two [0,13]", shown(toolbar(4, TWO_LINES, 0, end)));
        assertEquals("- [ ] one\n- [ ] two [0,19]", shown(toolbar(5, TWO_LINES, 0, end)));
        // Each line is wrapped on its own; the selection runs from after the first backtick to
        // before the last.
        assertEquals("`one`\n`two` [1,10]", shown(toolbar(7, TWO_LINES, 0, end)));
        // A link cannot span lines: it goes empty at the selection's end.
        assertEquals("one\ntwo[]() [8,8]", shown(toolbar(8, TWO_LINES, 0, end)));
        assertEquals("*one*\n*two* [1,10]", shown(toolbar(1, TWO_LINES, 0, end)));
        // Kind 9 is expected to strip leading spaces and tabs from each selected line.
        assertEquals("one\ntwo [0,7]", shown(toolbar(9, "    one\n\ttwo", 0, 12)));
    }

    @Test
    public void boldItalicCyclesBackToPlain() {
        // One, two, three and no asterisks around the selection.
        TextEdit edit = toolbar(1, "one", 0, 3);
        assertEquals("*one* [1,4]", shown(edit));
        edit = toolbar(1, edit.text, edit.selStart, edit.selEnd);
        assertEquals("**one** [2,5]", shown(edit));
        edit = toolbar(1, edit.text, edit.selStart, edit.selEnd);
        assertEquals("***one*** [3,6]", shown(edit));
        edit = toolbar(1, edit.text, edit.selStart, edit.selEnd);
        assertEquals("one [0,3]", shown(edit));
    }

    @Test
    public void numberedListsRestartWhenNested() {
        String text = "a\n    b\n    c\nd";
        // The indented lines count from 1 again, and the outer list goes on with 2.
        assertEquals("1. a\n    1. b\n    2. c\n2. d", toolbar(4, text, 0, text.length()).text);
    }

    @Test
    public void markdownToPlainText() {
        assertEquals("Title\n• item bold\n☑ done code\n1. link\nquote",
                new NoteTaskDispatcher((byte) 18).invoke("# Title\n- item **bold**\n- [x] done `code`\n1. [link](example.org)\n> quote"));
    }

    @Test
    public void emptySelectionAndEmptyText() {
        // With no selection, markup is inserted at the cursor, which lands between its halves, as
        // at offset 4 in "one** two".
        assertEquals("one** two [4,4]", shown(toolbar(1, "one two", 3, 3)));
        assertEquals("- one two [5,5]", shown(toolbar(3, "one two", 3, 3)));
        assertEquals("one`` two [4,4]", shown(toolbar(7, "one two", 3, 3)));
        assertEquals("- [ ]  [6,6]", shown(toolbar(5, "", 0, 0)));
        assertEquals("[]() [1,1]", shown(toolbar(8, "", 0, 0)));
        assertEquals("", styled("", 0, 0).getText());
    }
}
