package unnamed;

/** Stands in for a library value that NoteTaskDispatcher kind 21 reads from the composition. */
public interface Dependency {
}
