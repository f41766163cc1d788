package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stands in for Kotlin's Iterable.joinToString (kotlin.collections.CollectionsKt). */
public final class ListEnds {
    // defaults: the bit mask of the arguments left at their defaults; a null prefix or postfix is
    // one of them.
    public static String joinLines(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
