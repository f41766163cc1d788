package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stands in for foundation and Material 3 effect lambdas (obfuscated o): animations, which the recorder does not run. */
public final class o implements Function2 {
    public o(State target, aa animation, Object continuation, byte kind) {
    }

    /** The floating action button's elevation following its interactions. */
    public o(x21 interactionSource, w90 animatable, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
