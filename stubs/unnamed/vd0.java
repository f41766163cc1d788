package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 (obfuscated vd0): a() invokes it. */
public interface vd0 {
    Object a();
}
