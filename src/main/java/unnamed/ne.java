package unnamed;

import java.util.Date;

/** Composes renderNoteItem again. */
public final class ne implements ke0 {
    public final m61 note;
    public final Date date;
    public final Date now;
    public final ge0 onClick;
    public final int changed;

    public ne(m61 note, Date date, Date now, ge0 onClick, int changed) {
        this.note = note;
        this.date = date;
        this.now = now;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object g(Object composer, Object changed) {
        ComposeSupport.renderNoteItem(note, date, now, onClick, (cf0) composer, this.changed | 1);
        return wc2.a;
    }
}
