package unnamed;

/** Stands in for Compose's PersistentCompositionLocalMap (obfuscated ae1): the recorder provides none. */
public final class ae1 {
    static final ae1 EMPTY = new ae1();
}
