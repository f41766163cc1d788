package unnamed;

/**
 * Stand-in for Kotlin's Ref.ObjectRef (value) under the name the code uses; marker is Compose UI's
 * NodeCoordinator layer, which NoteTaskDispatcher kind 6 reads under the same name.
 */
public final class Wrapper {
    public Object value;

    public MarkerForInstanceFactory marker;
}
