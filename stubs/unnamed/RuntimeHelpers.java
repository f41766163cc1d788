package unnamed;

/** Stand-in for the outlined helpers of Kotlin's data-class hashCode and toString under the name the code uses. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    /** (hash + value's hash, 0 for null) * multiplier. */
    public static int hashString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static StringBuilder toStringBuilder(String prefix, String first, String middle, String second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static String finishToString(StringBuilder builder, String last, String end) {
        return builder.append(last).append(end).toString();
    }
}
