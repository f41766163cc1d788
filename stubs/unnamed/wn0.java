package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

/** Stands in for Compose runtime helpers (obfuscated wn0): d is StateFlow.collectAsState, h the NULL symbol. */
public final class wn0 {
    public static final Object h = new Object();

    /** The flow's value as state that follows the flow while this call stays in the composition. */
    public static MutableState d(StateFlow flow, cf0 composer) {
        Object state = composer.K();
        if (state == to.a) {
            state = tr0.x(flow.getValue());
            composer.f0(state);
        }
        MutableState holder = (MutableState) state;
        tf.h((scope, continuation) -> flow.collect((value, done) -> {
            holder.setValue(value);
            return Unit.INSTANCE;
        }, (Continuation) continuation), composer, flow);
        return holder;
    }
}
