package unnamed;

/** Stands in for Compose UI's OwnedLayer: release is what NoteTaskDispatcher kind 6 calls. */
public interface MarkerForInstanceFactory {
    void release();
}
