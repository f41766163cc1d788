package unnamed;

import java.util.List;

/** A row of table notes: the note's iCalendar text (raw) and the parts read from it. */
public final class Note {
    public final String uid;
    public final String href;
    public final String etag;
    public final String raw;
    public final String title;
    public final String body;
    public final List<String> tags;
    public final String modified;
    public final boolean dirty;
    public final boolean deleted;
    public final boolean ignored;

    public Note(String uid, String href, String etag, String raw, String title, String body, List<String> tags, String modified, boolean dirty, boolean deleted, boolean ignored) {
        this.uid = uid;
        this.href = href;
        this.etag = etag;
        this.raw = raw;
        this.title = title;
        this.body = body;
        this.tags = tags;
        this.modified = modified;
        this.dirty = dirty;
        this.deleted = deleted;
        this.ignored = ignored;
    }
}
