package unnamed;

/** Stands in for Compose's SpanStyle (obfuscated lz1): the font fields the code reads. Only its type is needed: no screen of the app runs this library code. */
public final class lz1 {
    public xc0 c;
    public vc0 d;
    public wc0 e;
    public l32 f;
}
