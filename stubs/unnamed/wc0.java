package unnamed;

/** Stands in for Compose's FontSynthesis (obfuscated wc0). Only its type is needed: no screen of the app runs this library code. */
public final class wc0 {
    public int a;
}
