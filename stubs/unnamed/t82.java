package unnamed;

/** Stands in for Compose's TextStyle (obfuscated t82), with its copy (a): the recorder keeps no styles. */
public final class t82 {
    public static t82 a(t82 style, long color, long fontSize, Object fontWeight, l32 fontStyle, long letterSpacing, long p6, Object p7, int defaults) {
        return style;
    }
}
