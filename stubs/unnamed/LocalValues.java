package unnamed;

/** Stands in for Compose's CompositionLocalMap: the value provided for a key. */
public interface LocalValues {
    Object get(LocalKey key);
}
