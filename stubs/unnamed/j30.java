package unnamed;

/** Stands in for Compose's CompositionLocal (obfuscated j30): a is its default value. */
public final class j30 {
    public final Object a;

    public j30(Object defaultValue) {
        this.a = defaultValue;
    }
}
