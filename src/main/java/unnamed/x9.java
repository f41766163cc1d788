package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** The notes list's items (kind 11): each group's heading, then its notes (m61 with its date), which onClick opens. */
public final class x9 implements ge0 {
    public final List groups;
    public final Date now;
    public final ge0 onClick;
    public final byte kind;

    public x9(List groups, Date now, ge0 onClick, byte kind) {
        this.groups = groups;
        this.now = now;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object k(Object scope) {
        LazyListScope list = (LazyListScope) scope;
        for (Object item : groups) {
            Map.Entry group = (Map.Entry) item;
            list.item((composer, changed) -> {
                ComposeSupport.renderMonthTitle((dw) group.getKey(), (cf0) composer, 0);
                return wc2.a;
            });
            for (Object entry : (List) group.getValue()) {
                yb1 note = (yb1) entry;
                list.item((composer, changed) -> {
                    ComposeSupport.renderNoteItem((m61) note.f, (Date) note.g, now, onClick, (cf0) composer, 0);
                    return wc2.a;
                });
            }
        }
        return wc2.a;
    }
}
