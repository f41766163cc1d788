/*
 * Immutable holder pairing one Left value with one Right value.
 */
package unnamed;

public final class LeftRightPair {
  public final Left left;
  public final Right right;

  public LeftRightPair(Left left, Right right) {
    this.left = left;
    this.right = right;
  }
}
