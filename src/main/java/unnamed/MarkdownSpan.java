package unnamed;

/** A styled range [start, end) of the raw text; level is the heading level, depth or flag. */
public final class MarkdownSpan {
    public final SpanType type;
    public final int start;
    public final int end;
    public final int level;

    public MarkdownSpan(SpanType type, int start, int end, int level) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.level = level;
    }
}
