package unnamed;

/** Stands in for a foundation magnifier lambda (obfuscated tt1). Only its type is needed: no screen of the app runs this library code. */
public final class tt1 {
    public tt1(ua state, byte kind) {
    }
}
