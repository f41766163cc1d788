package unnamed;

/** Stand-in, type only, for WorkManager's Data.fromByteArray under the name the code uses. */
public final class CharPredicates {
    private CharPredicates() {}

    public static Data toData(byte[] bytes) {
        throw new UnsupportedOperationException("library internal: type only");
    }
}
