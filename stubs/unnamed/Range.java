package unnamed;

/** Stands in for a library's int range [start, end) (NoteTaskDispatcher kind 4 prints it). */
public final class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
