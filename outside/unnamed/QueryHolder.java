/*
 * Holds one static Deferred built around a Delay, created once when the class loads.
 */
package unnamed;

public abstract class QueryHolder {
    public static final Deferred QUERY = new Deferred(new Delay((byte) 28));
}
