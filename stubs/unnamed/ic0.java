package unnamed;

/** Stands in for Compose's FontFamily.Resolver (obfuscated ic0). Only its type is needed: no screen of the app runs this library code. */
public final class ic0 {
    public ec2 b(l32 fontFamily, xc0 weight, int style, int synthesis) {
        throw new UnsupportedOperationException();
    }
}
