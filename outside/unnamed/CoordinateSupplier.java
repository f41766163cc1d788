/*
 * Produces a value chosen by kind from a shared CoordinateSource. Kind 0 refreshes the source and
 * yields Unit, and kind 1 wraps the source's stored offset in an Offset. Any other kind maps 0
 * through the current coordinates holder, or uses the marker value when that holder is null.
 */
package unnamed;

public final class CoordinateSupplier implements Supplier {
  public final byte kind;
  public final CoordinateSource source;

  public CoordinateSupplier(CoordinateSource source, byte kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    long value = 0L;
    byte flag = this.kind;
    switch (flag) {
      case 0: {
        this.source.refresh();
        return Unit.INSTANCE;
      }
      case 1: {
        long raw = this.source.offset;
        return new Offset(raw);
      }
      default: {
        // Unspecified offset when no coordinates are available
        long defaultVal = 9205357640488583168L;
        Object layout = this.source.coordinates.getValue();
        Holder cast = (Holder) layout;
        if (cast != null) {
          long resolved = cast.map(0L);
          value = resolved;
        } else {
          value = defaultVal;
        }
        return new Offset(value);
      }
    }
  }
}
