package unnamed;

/** Stands in for Compose's TypefaceResult (obfuscated ec2). Only its type is needed: no screen of the app runs this library code. */
public final class ec2 {
    public Object f;
}
