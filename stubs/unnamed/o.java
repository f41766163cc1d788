package unnamed;

/** Stands in for foundation and Material 3 effect lambdas (obfuscated o): animations, which the recorder does not run. */
public final class o implements ke0 {
    public o(b02 target, aa animation, Object continuation, byte kind) {
    }

    /** The floating action button's elevation following its interactions. */
    public o(x21 interactionSource, w90 animatable, Object continuation) {
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return wc2.a;
    }
}
