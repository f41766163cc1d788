package unnamed;

import kotlin.jvm.functions.Function1;

/** A line of a note's body as the list's preview shows it (kind 18): trimmed. */
public final class TrimLine implements Function1 {
    public final byte kind;

    public TrimLine(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return ((String) line).trim();
    }
}
