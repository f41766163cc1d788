package unnamed;

/** Stands in for Arrangement.Top (obfuscated jc). */
public final class jc {
    public static final Object c = new Object();
}
