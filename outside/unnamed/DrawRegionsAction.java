/*
 * Places up to three rectangles on a Canvas, in a fixed order: the primary one always, at offset
 * zero, then the secondary and tertiary ones only when they are non-null, each with its own offset
 * and length.
 */
package unnamed;

public final class DrawRegionsAction implements ContentBuilder {
  public final Rect primaryRect;
  public final int primaryLength;
  public final Rect secondaryRect;
  public final int secondaryOffset;
  public final int secondaryLength;
  public final Rect tertiaryRect;
  public final int tertiaryOffset;
  public final int tertiaryLength;

  public DrawRegionsAction(Rect primaryRect, int primaryLength, Rect secondaryRect, int secondaryOffset, int secondaryLength, Rect tertiaryRect, int tertiaryOffset, int tertiaryLength) {
    this.primaryRect = primaryRect;
    this.primaryLength = primaryLength;
    this.secondaryRect = secondaryRect;
    this.secondaryOffset = secondaryOffset;
    this.secondaryLength = secondaryLength;
    this.tertiaryRect = tertiaryRect;
    this.tertiaryOffset = tertiaryOffset;
    this.tertiaryLength = tertiaryLength;
  }

  @Override
  public final Object invoke(Object p1) {
    Canvas canvas = (Canvas) p1;
    int primaryOffset = 0;
    // The primary rect has no stored offset, and it is placed without any null check.
    Canvas.place(canvas, this.primaryRect, primaryOffset, this.primaryLength);
    Rect sr = this.secondaryRect;
    // The null checks make the secondary and tertiary regions optional; their offset and length
    // fields are ignored when the rect is null.
    if (this.secondaryRect != null) {
      int secondaryOffset = this.secondaryOffset;
      Canvas.place(canvas, sr, secondaryOffset, this.secondaryLength);
    }
    Rect tr = this.tertiaryRect;
    if (this.tertiaryRect != null) {
      int tertiaryOffset = this.tertiaryOffset;
      Canvas.place(canvas, tr, tertiaryOffset, this.tertiaryLength);
    }
    Unit result = Unit.INSTANCE;
    return result;
  }
}
