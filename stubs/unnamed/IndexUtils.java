package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's list builders (kotlin.collections.CollectionsKt) under the names the code uses. */
public final class IndexUtils {
    private IndexUtils() {}

    /** mutableListOf */
    public static <T> List<T> M(T[] items) {
        return CollectionsKt.mutableListOf(items);
    }

    /** listOf */
    public static <T> List<T> K(T[] items) {
        return CollectionsKt.listOf(items);
    }

    /** listOf(one) */
    public static <T> List<T> quote(T item) {
        return CollectionsKt.listOf(item);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
