package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's rememberSaveable (obfuscated yq0.q): remembered, as nothing here is saved. */
public final class yq0 {
    public static Object q(Object[] inputs, Function0 init, cf0 composer) {
        Object value = composer.K();
        if (value == to.a) {
            value = init.invoke();
            composer.f0(value);
        }
        return value;
    }
}
