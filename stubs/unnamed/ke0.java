package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 (obfuscated ke0): g(p1, p2) invokes it. */
public interface ke0 {
    Object g(Object p1, Object p2);
}
