package unnamed;

/** Stands in for ComposeUiNode.Companion's setters and Alignment.Top and CenterVertically (obfuscated k3). */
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
    /** Alignment.CenterVertically, for a row. */
    public static final Object CENTER = new Object();
}
