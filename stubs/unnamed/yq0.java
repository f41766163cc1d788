package unnamed;

/** Stands in for Compose's rememberSaveable (obfuscated yq0.q): remembered, as nothing here is saved. */
public final class yq0 {
    public static Object q(Object[] inputs, vd0 init, cf0 composer) {
        Object value = composer.K();
        if (value == to.a) {
            value = init.a();
            composer.f0(value);
        }
        return value;
    }
}
