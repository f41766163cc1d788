package unnamed;

/** Stands in for Compose UI's NodeCoordinator as NoteTaskDispatcher kind 6 reads it: its layer. */
public class Wrapper {
    public MarkerForInstanceFactory marker;
}
