package unnamed;

/** Stands in for Compose's Modifier (obfuscated k11): the recorder keeps only a click handler. */
public class k11 {
    /** What a tap on the node calls, or null. */
    public final vd0 onClick;

    public k11(vd0 onClick) {
        this.onClick = onClick;
    }

    /** all(predicate): every element passes, as the recorder keeps none that need composing. */
    public boolean b(ge0 predicate) {
        return true;
    }

    /** foldIn: never reached, as b holds. */
    public Object a(ke0 operation, Object initial) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    /** then(other). */
    public k11 c(k11 other) {
        return other.onClick != null ? other : this;
    }
}
