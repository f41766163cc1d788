/*
 * Holds a shared zero-length long array, assigned once in the static initializer.
 */
package unnamed;

public abstract class EmptyLongs {
    public static final long[] emptyLongArray;

    static {
        new androidx.collection.MutableLongSet(0);
        emptyLongArray = new long[0];
    }
}
