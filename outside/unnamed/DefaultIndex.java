/*
 * Sets the shared default index to zero when the class loads.
 */
package unnamed;

public abstract class DefaultIndex {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    new IndexHolder(0);
  }
}
