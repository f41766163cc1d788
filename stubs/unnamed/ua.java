package unnamed;

/** Stands in for Compose's AnimationState (obfuscated ua): g is its value, a state. */
public final class ua {
    public final v31 g;

    ua(Object value) {
        g = (v31) tr0.x(value);
    }
}
