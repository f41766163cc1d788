package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap on a note in the list (kind 28): onClick gets the note's uid. */
public final class NoteClick implements Function0 {
    public final Function1 onClick;
    public final NoteItem note;
    public final byte kind;

    public NoteClick(Function1 onClick, NoteItem note, byte kind) {
        this.onClick = onClick;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onClick.invoke(note.uid);
        return Unit.INSTANCE;
    }
}
