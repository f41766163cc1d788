package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;

/** Stand-in for Kotlin's array helpers (kotlin.collections.ArraysKt) under the names the code uses. */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> Set<T> toSet(T[] items) {
        return ArraysKt.toSet(items);
    }

    /** indexOf */
    public static <T> int a0(T[] items, T item) {
        return ArraysKt.indexOf(items, item);
    }
}
