package unnamed;

import java.util.List;
import java.util.UUID;

public final class NoteRepository {

  public final Database database;
  public final TypeConverter converter;
  public final NoteDao dao;

  public NoteRepository(Database database) {
    this.database = database;
    this.converter = new TypeConverter((byte) 0);
    this.dao = new NoteDao(database);
  }

  public final List search(String query) {
    // Fails with NullPointerException on a null query before any database work starts.
    query.getClass();
    NotesQuery q = new NotesQuery(query, dao, 0);
    return (List) Toolkit.runInDatabase(this.database, true, false, q);
  }

  public final Note findByHref(String href) {
    return dao.first("href = ?", href);
  }

  public final Note findByUid(String uid) {
    return dao.first("uid = ?", uid);
  }

  /** The note with uid path as the editor reads it, or null. */
  public final NoteData loadNote(String path) {
    Note note = findByUid(path);
    return note == null ? null : new NoteData(note);
  }

  /** Notes with changes or deletions not yet sent to the server. */
  public final List<Note> pendingChanges() {
    return dao.select("dirty = 1 AND ignored = 0", null);
  }

  /**
   * Stores a note as the server has it, replacing the row of oldUid. Without parsed content the
   * row keeps only the raw text and is ignored (hidden and never uploaded).
   */
  public final void saveRemote(String oldUid, String uid, String href, String etag, String raw, JournalEntry parsed) {
    dao.save(oldUid, parsed == null
        ? new Note(uid, href, etag, raw, "", "", List.of(), "", false, false, true)
        : new Note(uid, href, etag, raw, parsed.summary, parsed.description, parsed.categories, parsed.modified, false, false, false));
  }

  /** Stores a note made on this device: not on the server yet, so it waits to be uploaded. */
  public static void insertLocal(NoteRepository store, String uid, String raw, JournalEntry parsed) {
    store.dao.save(null, new Note(uid, null, null, raw, parsed.summary, parsed.description, parsed.categories, parsed.modified, true, false, false));
  }

  public final Note create(String title, String body, List<String> categories) {
    String uid = UUID.randomUUID().toString();
    String raw = ICalendarUtils.buildJournal(uid, title, body, categories);
    insertLocal(this, uid, raw, ICalendarUtils.parseJournal(raw));
    return findByUid(uid);
  }
}
