package unnamed;

/** Stands in for Compose's TextStyle (obfuscated t82), with its copy (a): the recorder keeps no styles. */
public final class t82 {
    /** The colour of its span style: the recorder keeps none. */
    public final long color = Colors.UNSPECIFIED;

    public t82() {
    }

    /** TextStyle(color, ...) with the rest at their defaults. */
    public t82(long p0, long color, Object p2, long p3, int p4, long p5, int defaults) {
    }

    public static t82 a(t82 style, long color, long fontSize, Object fontWeight, l32 fontStyle, long letterSpacing, long p6, Object p7, int defaults) {
        return style;
    }

    /** copy(color, ...) with the rest unchanged. */
    public static t82 copyOf(t82 style, long color, long p2, Object p3, Object p4, Object p5, long p6, long p7, Object p8, int defaults) {
        return style;
    }
}
