package unnamed;

/** Stands in for kotlin.reflect.KFunction (obfuscated ve0), which it extends. */
@SuppressWarnings("rawtypes")
public interface ve0 extends kotlin.reflect.KFunction {
}
