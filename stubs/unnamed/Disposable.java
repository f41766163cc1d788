package unnamed;

/** Stands in for a library's disposable handle (NoteTaskDispatcher kind 8 closes it). */
public interface Disposable {
}
