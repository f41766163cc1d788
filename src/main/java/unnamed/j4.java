package unnamed;

/** A tap on a note in the list (kind 28): onClick gets the note's uid. */
public final class j4 implements vd0 {
    public final ge0 onClick;
    public final m61 note;
    public final byte kind;

    public j4(ge0 onClick, m61 note, byte kind) {
        this.onClick = onClick;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public Object a() {
        onClick.k(note.a);
        return wc2.a;
    }
}
