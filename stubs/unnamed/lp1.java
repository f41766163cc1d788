package unnamed;

/** Stands in for rowMeasurePolicy (obfuscated lp1): the recorder lays nothing out. */
public final class lp1 {
    public static mp1 a(Object horizontalArrangement, Object verticalAlignment, cf0 composer, int changed) {
        return new mp1();
    }
}
