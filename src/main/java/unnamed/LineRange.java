package unnamed;

/** The line indexes of a VJOURNAL's BEGIN and END lines. */
public final class LineRange {
    public final Integer start;
    public final Integer end;

    public LineRange(Integer start, Integer end) {
        this.start = start;
        this.end = end;
    }
}
