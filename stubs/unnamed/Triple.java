package unnamed;

/** Stands in for a library pair of values that NoteTaskDispatcher kind 21 reads. */
public final class Triple {
    public final Object first;
    public final Object second;

    public Triple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
