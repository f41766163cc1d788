/*
 * Forwards a stored seed, modifier, content and flags, together with the composer it receives, to
 * az0.a whenever it is invoked as a two-argument callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupAction implements Function2 {
    public final long seed;
    public final t82 modifier;
    public final Function2 content;
    public final int flags;

    public SetupAction(long seed, t82 modifier, Function2 content, int flags) {
        this.seed = seed;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The second argument is cast to Integer and unboxed but its value is never used, so a
        // null or non-Integer there throws before az0.a runs.
        cf0 composer = (cf0)composerArg;
        ((Integer)changed).intValue();
        // The stored flags get bit 1 forced on and pass through ComposeUtils.N before the call.
        int updatedFlags = ComposeUtils.N(this.flags | 1);
        az0.a(this.seed, this.modifier, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
