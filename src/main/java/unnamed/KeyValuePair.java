/*
 * Immutable pair of a Key and an arbitrary value object.
 */
package unnamed;

public final class KeyValuePair {
  public final Key key;
  public final Object value;

  public KeyValuePair(Key key, Object value) {
    this.key = key;
    this.value = value;
  }
}
