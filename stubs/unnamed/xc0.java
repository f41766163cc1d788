package unnamed;

/** Stands in for Compose's FontWeight (obfuscated xc0); h is Normal. Only its type is needed: no screen of the app runs this library code. */
public final class xc0 {
    public static final xc0 h = new xc0();
}
