package unnamed;

/** Stands in for the equality of Compose's Color, a packed long. */
public final class Longs {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
