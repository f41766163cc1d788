/*
 * Recomposes a single note row by calling renderNoteItem with the stored arguments and the
 * composer it receives.
 */
package unnamed;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes renderNoteItem again. */
public final class NoteItemLambda implements Function2 {
    public final NoteItem note;
    public final Date date;
    public final Date now;
    public final Function1 onClick;
    public final int changed;

    public NoteItemLambda(NoteItem note, Date date, Date now, Function1 onClick, int changed) {
        this.note = note;
        this.date = date;
        this.now = now;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Uses the stored changed rather than the second argument, with bit 0 set: for example, 2
        // becomes 3.
        ComposeSupport.renderNoteItem(note, date, now, onClick, (cf0) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
