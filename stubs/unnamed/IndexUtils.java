package unnamed;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's index overflow check (kotlin.collections.CollectionsKt). */
public final class IndexUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
