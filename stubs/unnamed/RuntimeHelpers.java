package unnamed;

/** Stands in for the hashCode and toString steps of Kotlin data classes. */
public final class RuntimeHelpers {
    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static StringBuilder toStringBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
