package unnamed;

/** Stands in for Compose's FontStyle (obfuscated vc0). Only its type is needed: no screen of the app runs this library code. */
public final class vc0 {
    public int a;
}
