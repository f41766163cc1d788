package unnamed;

/** Stands in for Arrangement.Top (obfuscated jc, c) and Arrangement.Start (a). */
public final class jc {
    public static final Object a = new Object();
    public static final Object c = new Object();
}
