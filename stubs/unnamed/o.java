package unnamed;

/** Stands in for a foundation effect lambda (obfuscated o). Only its type is needed: no screen of the app runs this library code. */
public final class o {
    public o(b02 target, aa animation, Object continuation, byte kind) {
    }
}
