package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 (obfuscated ge0): k(p) invokes it. */
public interface ge0 {
    Object k(Object p);
}
