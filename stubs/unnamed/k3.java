package unnamed;

/**
 * Stands in for ComposeUiNode.Companion's setters, Alignment.Top and CenterVertically (obfuscated
 * k3), and the key of ContinuationInterceptor (I).
 */
public final class k3 {
    /** SetModifier. */
    public static final yn z = new yn();
    /** SetResolvedCompositionLocals. */
    public static final yn A = new yn();
    /** SetMeasurePolicy. */
    public static final yn B = new yn();
    /** SetCompositeKeyHash. */
    public static final yn C = new yn();
    /** Alignment.Top, for a row. */
    public static final Object p = new Object();
    /** Alignment.CenterVertically. */
    public static final cf q = new cf();
    public static final Object I = new Object();
}
