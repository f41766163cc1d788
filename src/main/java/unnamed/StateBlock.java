package unnamed;

import androidx.compose.ui.focus.FocusState;

/** The editor screen's setters of its two states: kind 2 whether the body has focus, 3 the body's last event. */
public final class StateBlock implements ge0 {
    public final v31 state;
    public final byte kind;

    public StateBlock(v31 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object k(Object value) {
        state.state.setValue(kind == 2 ? (Object) ((FocusState) value).isFocused() : value);
        return wc2.a;
    }
}
