package unnamed;

import java.util.Comparator;

/** Orders edits (kind 10, TextFragment by start) and ranges (11 to 13, int[] by [0]). */
public final class OffsetComparator implements Comparator {
    public final byte kind;

    public OffsetComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 10) {
            return Integer.compare(((TextFragment) a).start, ((TextFragment) b).start);
        }
        return Integer.compare(((int[]) a)[0], ((int[]) b)[0]);
    }
}
