package unnamed;

/** Stands in for the notes DAO that NoteTaskDispatcher's SQL kinds belong to (not read there). */
public final class NoteStore {
}
