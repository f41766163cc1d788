package unnamed;

import java.util.List;

/** What ScreenContentLambda kind 3 lists: the items, and kind choosing the text shown when there are none. */
public final class ListResult {
    public final List items;
    public final int kind;

    public ListResult(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }
}
