package unnamed;

/** Stands in for Compose's FillElement (obfuscated d90): see dx1. */
public final class d90 extends k11 {
    d90() {
        super(null);
    }
}
