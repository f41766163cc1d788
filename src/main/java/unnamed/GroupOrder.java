package unnamed;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/** The order of the notes list's groups (kind 14): by their newest note's date, newest first; no date last. */
public final class GroupOrder implements Comparator<Object> {
    public final byte kind;

    public GroupOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Date a = newest(first);
        Date b = newest(second);
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        return b.compareTo(a);
    }

    /** A group (bucket to its pairs of note and date): the newest date, or null. */
    private static Date newest(Object group) {
        Date newest = null;
        for (Object note : (List) ((Map.Entry) group).getValue()) {
            Date date = (Date) ((Pair) note).getSecond();
            if (date != null && (newest == null || date.after(newest))) {
                newest = date;
            }
        }
        return newest;
    }
}
