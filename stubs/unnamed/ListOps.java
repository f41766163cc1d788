package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's addAll (kotlin.collections.CollectionsKt) under the name the code uses. */
public final class ListOps {
    private ListOps() {}

    public static <T> boolean d0(Collection<? super T> target, Iterable<? extends T> items) {
        return CollectionsKt.addAll(target, items);
    }
}
