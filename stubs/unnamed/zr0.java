package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for Kotlin's ranges (kotlin.ranges.RangesKt) and foundation's LazyColumn (a) under their obfuscated name. */
public final class zr0 {
    private zr0() {}

    /** LazyColumn: content gathers the items (LazyListScope), all of which show, in order: the recorder has no viewport. */
    public static void a(int changed, int defaults, Object state, Object p3, Object p4, Object p5, Function1 content, cf0 composer,
            Object p8, k11 modifier, sb1 contentPadding, boolean p11) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        for (Function2 item : scope.items) {
            composer.V(0);
            item.invoke(composer, 0);
            composer.p(false);
        }
    }

    /** start until end */
    public static Iterable<Integer> A(int start, int end) {
        return () -> (Iterator<Integer>) new an0(start, end - 1);
    }
}
