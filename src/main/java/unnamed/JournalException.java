package unnamed;

/** An iCalendar text that ICalendarUtils cannot read as a VJOURNAL. */
public final class JournalException extends Exception {
    public JournalException(String message) {
        super(message);
    }
}
