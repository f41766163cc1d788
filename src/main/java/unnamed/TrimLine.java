package unnamed;

/** A line of a note's body as the list's preview shows it (kind 18): trimmed. */
public final class TrimLine implements ge0 {
    public final byte kind;

    public TrimLine(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object k(Object line) {
        return ((String) line).trim();
    }
}
