package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The editor screen's setters of its two states: kind 2 whether the body has focus, 3 the body's last event. */
public final class StateBlock implements Function1 {
    public final MutableState state;
    public final byte kind;

    public StateBlock(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(kind == 2 ? (Object) ((FocusState) value).isFocused() : value);
        return Unit.INSTANCE;
    }
}
