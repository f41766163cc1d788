package unnamed;

import androidx.compose.runtime.MutableState;

/** Stands in for Compose's MutableState (obfuscated v31), handing on to the real one. */
public final class v31 implements b02 {
    final MutableState<Object> state;

    v31(MutableState<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
