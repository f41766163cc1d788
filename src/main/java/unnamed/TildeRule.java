package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The iCalendar codec's small functions, one per kind: 15 turns an escape match (a backslash and
 * the character after it) into its text, 16 passes a line on as it is, 17 escapes a category.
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
            default:
                throw new UnsupportedOperationException("TildeRule kind " + kind);
        }
    }
}
