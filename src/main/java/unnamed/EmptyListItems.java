/*
 * Adds a single item to the lazy list it is invoked on. When that item is composed, it passes the
 * stored text to c82.b, together with values the composer looks up through wl.a and ic2.a.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The notes list's items when there are no notes (kind 10): text. */
public final class EmptyListItems implements Function1 {
    public final String text;
    public final byte kind;

    public EmptyListItems(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((LazyListScope) scope).item((obj, changed) -> {
            cf0 composer = (cf0) obj;
            c82.b(text, null, ((ul) composer.j(wl.a)).s, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer.j(ic2.a)).k, composer, 0, 0, 131066);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
