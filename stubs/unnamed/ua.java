package unnamed;

import androidx.compose.runtime.MutableState;

/** Stands in for Compose's AnimationState (obfuscated ua): g is its value, a state. */
public final class ua {
    public final MutableState g;

    ua(Object value) {
        g = (MutableState) tr0.x(value);
    }
}
