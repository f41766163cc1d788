package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The iCalendar codec's small functions, one per kind: 15 turns an escape match (a backslash and
 * the character after it) into its text, 16 passes a line on as it is, 17 escapes a category.
 * 28 and 29 are the block rules of InlineMarkupRule kinds 2 and 6: the first commit holds no body
 * for them and the toolbar names no action for them, so they make no edits.
 */
public final class TildeRule implements Function1<Object, Object> {
    public final byte kind;

    public TildeRule(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 15: {
                String escaped = ((MatchResult) value).getGroupValues().get(1);
                return escaped.equals("n") || escaped.equals("N") ? "\n" : escaped;
            }
            case 16:
                return (String) value;
            case 17:
                return ICalendarUtils.escape((String) value);
            case 28:
            case 29:
                return new java.util.ArrayList<TextFragment>();
            default:
                throw new UnsupportedOperationException("TildeRule kind " + kind);
        }
    }
}
