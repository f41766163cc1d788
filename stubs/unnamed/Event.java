package unnamed;

/** Stands in for a library's event (NoteTaskDispatcher kind 20 takes it and does nothing). */
public interface Event {
}
