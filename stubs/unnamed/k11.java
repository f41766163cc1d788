package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose's Modifier (obfuscated k11): the recorder keeps only a click handler. */
public class k11 {
    /** What a tap on the node calls, or null. */
    public final Function0 onClick;

    public k11(Function0 onClick) {
        this.onClick = onClick;
    }

    /** all(predicate): every element passes, as the recorder keeps none that need composing. */
    public boolean b(Function1 predicate) {
        return true;
    }

    /** foldIn: never reached, as b holds. */
    public Object a(Function2 operation, Object initial) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    /** then(other). */
    public k11 c(k11 other) {
        return other.onClick != null ? other : this;
    }
}
