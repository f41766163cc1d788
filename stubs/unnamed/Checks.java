package unnamed;

/** Stand-in for okio's checkOffsetAndCount under the name the code uses. */
public final class Checks {
    private Checks() {}

    public static void checkBounds(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
