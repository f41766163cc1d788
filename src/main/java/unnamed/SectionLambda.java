/*
 * Holds a click handler, captured changed flags and a kind; invoke composes renderSection again
 * with that handler and the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The notes list's new-note button calling onClick (kind 5), and renderSection composed again (kind 4). */
public final class SectionLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;
    public final byte kind;

    public SectionLambda(Function0 onClick, int changed, byte kind) {
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    public SectionLambda(Function0 onClick, byte kind) {
        this(onClick, 0, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 4 passes the stored flags with the lowest bit set (2 becomes 3); every other
        // kind passes 0, and the call's second argument is never read.
        ComposeSupport.renderSection(onClick, (cf0) composer, kind == 4 ? this.changed | 1 : 0);
        return Unit.INSTANCE;
    }
}
