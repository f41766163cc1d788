/*
 * Fills a lazy list from groups. Each group is a Map.Entry whose key is a DateBucket and whose
 * value is a list of Pairs of NoteItem and Date. For each group it adds one heading item, then one
 * item per pair, so the list follows the order of groups and of their pairs. It hands now and
 * onClick unchanged to every note row.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The notes list's items (kind 11): each group's heading, then its notes (NoteItem with its date), which onClick opens. */
public final class GroupedListItems implements Function1 {
    public final List groups;
    public final Date now;
    public final Function1 onClick;
    public final byte kind;

    public GroupedListItems(List groups, Date now, Function1 onClick, byte kind) {
        this.groups = groups;
        this.now = now;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        LazyListScope list = (LazyListScope) scope;
        for (Object item : groups) {
            Map.Entry group = (Map.Entry) item;
            // Each iteration's group and note are captured by its own lambda, so every item
            // renders its own entry.
            list.item((composer, changed) -> {
                ComposeSupport.renderMonthTitle((DateBucket) group.getKey(), (cf0) composer, 0);
                return Unit.INSTANCE;
            });
            // A group with an empty list still gets its heading item.
            for (Object entry : (List) group.getValue()) {
                Pair note = (Pair) entry;
                list.item((composer, changed) -> {
                    ComposeSupport.renderNoteItem((NoteItem) note.getFirst(), (Date) note.getSecond(), now, onClick, (cf0) composer, 0);
                    return Unit.INSTANCE;
                });
            }
        }
        return Unit.INSTANCE;
    }
}
