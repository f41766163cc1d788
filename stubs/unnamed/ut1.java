package unnamed;

/** Stands in for the foundation magnifier's animation constants (obfuscated ut1). Only its type is needed: no screen of the app runs this library code. */
public final class ut1 {
    public static final rb2 b = new rb2();
    public static final long c = 0L;
}
