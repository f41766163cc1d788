package unnamed;

/** Stands in for kotlin.Unit (obfuscated wc2). */
public final class wc2 {
    public static final wc2 a = new wc2();

    private wc2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
