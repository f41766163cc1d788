/*
 * Composable callback that looks up the body_hint string through ur0.D with the composer and
 * passes it, with the stored style, to c82.b; the other arguments there are fixed.
 */
package unnamed;

import dk.rpix.noter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The body's placeholder (kind 11): its hint in the body's style. */
public final class StyledBlock implements Function2 {
    public final t82 style;
    public final byte kind;

    public StyledBlock(t82 style, byte kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        c82.b(ur0.D(R.string.body_hint, (cf0) composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, (cf0) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
