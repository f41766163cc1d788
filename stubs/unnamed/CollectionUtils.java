package unnamed;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's collectionSizeOrDefault(10) (kotlin.collections.CollectionsKt). */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
