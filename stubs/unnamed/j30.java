package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's CompositionLocal (obfuscated j30): a is its default value; provided, when
 * not null, gives the value the activity's composition provides, from its context (see cf0.j).
 */
public final class j30 {
    public final Object a;
    final Function1 provided;

    public j30(Object defaultValue) {
        this(defaultValue, null);
    }

    j30(Object defaultValue, Function1 provided) {
        this.a = defaultValue;
        this.provided = provided;
    }
}
