package unnamed;

/** Stands in for Compose's read of a CompositionLocal from a CompositionLocalMap. */
public final class Locals {
    public static Object read(LocalValues values, LocalKey key) {
        return values.get(key);
    }
}
