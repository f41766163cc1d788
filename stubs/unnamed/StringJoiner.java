package unnamed;

/** Stands in for the string concatenations Kotlin's templates compile to. */
public final class StringJoiner {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithInts(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
