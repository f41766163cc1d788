package unnamed;

/** Stand-in, type only, for Compose's LazyListScope (item$default) under the name the code uses. */
public interface Transaction {
    static void run$default(Transaction scope, Object key, ComposeLambda content, int mask) {
        throw new UnsupportedOperationException("library internal: type only");
    }
}
