package unnamed;

import java.util.Date;

/** Composes renderNoteItem again. */
public final class NoteItemLambda implements ke0 {
    public final NoteItem note;
    public final Date date;
    public final Date now;
    public final ge0 onClick;
    public final int changed;

    public NoteItemLambda(NoteItem note, Date date, Date now, ge0 onClick, int changed) {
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
