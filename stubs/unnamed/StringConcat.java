package unnamed;

/** Stand-in for the compiler's string concatenation helpers under the name the code uses. */
public final class StringConcat {
    private StringConcat() {}

    public static String wrap(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
