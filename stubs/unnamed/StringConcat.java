package unnamed;

/** Stands in for the string concatenations Kotlin's templates compile to. */
public final class StringConcat {
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
