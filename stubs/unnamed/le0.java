package unnamed;

/** Stands in for kotlin.jvm.functions.Function3 (obfuscated le0): f(p1, p2, p3) invokes it. */
public interface le0 {
    Object f(Object p1, Object p2, Object p3);
}
