/*
 * Composes the label in one of two ways, and which one depends on the constructor that built the
 * instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The new-note button's label, text (without changed); with changed, renderLabel(text) composed again. */
public final class LabelLambda implements Function2 {
    public final String text;
    public final Integer changed;

    public LabelLambda(String text) {
        this.text = text;
        this.changed = null;
    }

    public LabelLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        cf0 composer = (cf0) obj;
        // changed is null only when the one-argument constructor was used. Otherwise renderLabel
        // gets changed with bit 0 set: for example, 4 becomes 5 and 5 stays 5.
        if (changed != null) {
            ComposeSupport.renderLabel(text, composer, changed | 1);
        } else {
            c82.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
