package unnamed;

/** Stands in for Compose's AndroidParagraphIntrinsics (obfuscated q7). Only its type is needed: no screen of the app runs this library code. */
public final class q7 {
    public Object j;
    public yb o;
}
