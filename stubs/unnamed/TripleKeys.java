package unnamed;

/** Stands in for a Compose CompositionLocal key that NoteTaskDispatcher kind 21 reads. */
public final class TripleKeys {
    public static final LocalKey current = new LocalKey();
}
