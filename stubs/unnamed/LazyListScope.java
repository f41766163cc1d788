package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** Stands in for foundation's LazyListScope, which a LazyColumn's content (zr0.a) fills. */
public final class LazyListScope {
    final List<Function2> items = new ArrayList<>();

    /** item { content }: content is given (composer, changed). */
    public void item(Function2 content) {
        items.add(content);
    }
}
