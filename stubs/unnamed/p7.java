package unnamed;

/** Stands in for Compose's AndroidParagraph text measurer (obfuscated p7). Only its type is needed: no screen of the app runs this library code. */
public final class p7 {
    public Object g;
}
