package unnamed;

/** Stands in for Modifier.Companion (obfuscated h11), the empty modifier. */
public final class h11 extends k11 {
    public static final h11 a = new h11();

    private h11() {
        super(null);
    }
}
