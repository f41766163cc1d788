package unnamed;

import dk.rpix.noter.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The notes list's lambdas: kind 20 its top bar (the title, the sync action onAction, and Import,
 * which launches launcher, the file picker); kinds 18 and 19 compose renderGroupedList and
 * renderStatusLine again.
 */
public final class NotesListLambda implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public NotesListLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    public NotesListLambda(ky0 launcher, Function0 onAction, byte kind) {
        this(kind, 0, launcher, onAction);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        cf0 composer = (cf0) obj;
        switch (kind) {
            case 18:
                ComposeSupport.renderGroupedList((List) first, (Function1) second, composer, changed | 1);
                break;
            case 19:
                ComposeSupport.renderStatusLine((SyncStatus) first, (Function0) second, composer, changed | 1);
                break;
            default:
                c82.b(ur0.D(R.string.app_name, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((gc2) composer.j(ic2.a)).i, composer, 0, 0, 131070);
                ej2.l((Function0) second, null, false, null, null, null, NotesListLambdas.syncLabel, composer, 0, 510);
                // Import: picks a text file, which the list's PickedFileHandler imports as a note.
                ej2.l(() -> {
                    ((ky0) first).launch("text/*");
                    return Unit.INSTANCE;
                }, null, false, null, null, null, NotesListLambdas.importLabel, composer, 0, 510);
        }
        return Unit.INSTANCE;
    }
}
