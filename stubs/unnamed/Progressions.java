package unnamed;

/** Stand-in for Kotlin's kotlin.internal.ProgressionUtilKt under the name the code uses. */
public final class Progressions {
    private Progressions() {}

    /** The last value of start..end stepping by a positive step. */
    public static int lastElement(int start, int end, int step) {
        return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }
}
