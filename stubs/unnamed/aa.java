package unnamed;

/** Stands in for Compose's Animatable (obfuscated aa): its state c holds the initial value, as the recorder animates nothing. */
public final class aa {
    public ua c;

    public aa(Object initialValue, rb2 converter, s71 visibilityThreshold, int defaults) {
        c = new ua(initialValue);
    }
}
