package unnamed;

/** Stands in for Compose's Animatable (obfuscated aa). Only its type is needed: no screen of the app runs this library code. */
public final class aa {
    public ua c;

    public aa(s71 initialValue, rb2 converter, s71 visibilityThreshold, int defaults) {
    }
}
