package unnamed;

/** Stands in for a Compose CompositionLocal key that NoteTaskDispatcher kind 21 reads. */
public final class DependencyKeys {
    public static final LocalKey dependency = new LocalKey();
}
