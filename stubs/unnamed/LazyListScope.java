package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for foundation's LazyListScope, which a LazyColumn's content (zr0.a) fills. */
public final class LazyListScope {
    final List<ke0> items = new ArrayList<>();

    /** item { content }: content is given (composer, changed). */
    public void item(ke0 content) {
        items.add(content);
    }
}
