/*
 * Immutable holder for the fields of one journal entry. The constructor stores each argument as
 * given, so categories refers to the very list the caller passed.
 */
package unnamed;

import java.util.List;

/** What ICalendarUtils.parseJournal reads from a VJOURNAL: texts unescaped, modified as written. */
public final class JournalEntry {
    public final String uid;
    public final String summary;
    public final String description;
    public final List<String> categories;
    public final String modified;

    public JournalEntry(String uid, String summary, String description, List<String> categories, String modified) {
        this.uid = uid;
        this.summary = summary;
        this.description = description;
        this.categories = categories;
        this.modified = modified;
    }
}
