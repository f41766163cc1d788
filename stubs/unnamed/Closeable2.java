package unnamed;

/** Stands in for a library's closeable disposable (NoteTaskDispatcher kind 8). */
public interface Closeable2 extends Disposable {
    void close();
}
