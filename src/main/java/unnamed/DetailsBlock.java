/*
 * Keeps a sync status's details text and, when invoked as composable content, draws it unchanged
 * as a single text on the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The sync status's details (kind 2), shown as they are. */
public final class DetailsBlock implements Function2 {
    public final String details;
    public final byte kind;

    public DetailsBlock(String details, byte kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument must be a cf0, or the cast throws ClassCastException.
        c82.b(details, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
