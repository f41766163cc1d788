/*
 * Wraps a size packed into one long, with the width's float bits in the high 32 bits and the
 * height's in the low 32. Static helpers read those halves directly from raw longs to format,
 * compare and test sizes.
 */
package unnamed;

public final class PackedSize {
  public static String formatSize(long packedSize) {
    // 9205357640488583168L marks an unspecified size
    if (packedSize == 9205357640488583168L) {
      return "Size.Unspecified";
    }
    // Shifting right by 32 and casting keeps the width bits, and masking with 0xFFFFFFFF keeps the
    // height bits; each is then reinterpreted as a float.
    return "Size(" + IndexUtils.formatFloat(Float.intBitsToFloat((int) (packedSize >> 32))) + ", " +
        IndexUtils.formatFloat(Float.intBitsToFloat((int) (packedSize & 4294967295L))) + ")";
  }

  public final long packedValue;

  public PackedSize(long packedValue) {
    super();
    long value = packedValue;
    this.packedValue = value;
  }

  public static final boolean isEmptyOrUnspecified(long p1) {
    int x = (int) (p1 >> 32);
    // The non-short-circuit ORs evaluate every test; a zero or negative width or height, or the
    // unspecified marker, makes the result true.
    return Float.intBitsToFloat(x) <= 0.0F | Float.intBitsToFloat((int) (p1 & 0xFFFFFFFFL)) <= 0.0F | p1 == 9205357640488583168L;
  }

  public static final boolean isEqual(long p1, long p2) {
    return p1 == p2;
  }

  public static final float minDimension(long p1) {
    // Masking the sign bit yields the absolute value of each half
    float widthF = Float.intBitsToFloat((int) (p1 >> 32 & 2147483647L));
    float heightF = Float.intBitsToFloat((int) (p1 & 2147483647L));
    return Math.min(widthF, heightF);
  }

  @Override
  public boolean equals(Object other) {
    boolean equal = false;
    if (other instanceof PackedSize) {
      long val = ((PackedSize) other).packedValue;
      equal = this.packedValue == val;
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.packedValue);
  }

  @Override
  public String toString() {
    long value = this.packedValue;
    return formatSize(value);
  }

}
