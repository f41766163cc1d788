package unnamed;

/** A tap on a note in the list (kind 28): onClick gets the note's uid. */
public final class NoteClick implements vd0 {
    public final ge0 onClick;
    public final NoteItem note;
    public final byte kind;

    public NoteClick(ge0 onClick, NoteItem note, byte kind) {
        this.onClick = onClick;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public Object a() {
        onClick.k(note.uid);
        return wc2.a;
    }
}
