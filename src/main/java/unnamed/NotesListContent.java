package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The notes list's content under its top bar: the sync's status line, whose action is onSync, the
 * search field, which sets the view model's filter (filterState), and the notes (ScreenContentLambda
 * kind 3), which onOpen opens.
 */
public final class NotesListContent implements Function3 {
    public final NotesViewModel viewModel;
    public final Function0 onSync;
    public final MutableState syncState;
    public final MutableState filterState;
    public final Function1 onOpen;
    public final MutableState listState;

    public NotesListContent(NotesViewModel viewModel, Function0 onSync, MutableState syncState, MutableState filterState, Function1 onOpen, MutableState listState) {
        this.viewModel = viewModel;
        this.onSync = onSync;
        this.syncState = syncState;
        this.filterState = filterState;
        this.onOpen = onOpen;
        this.listState = listState;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        ComposeSupport.renderStatusLine((SyncStatus) syncState.getValue(), onSync, (cf0) composer, 0);
        PlainFields.field((String) filterState.getValue(), (Function1) query -> {
            viewModel.filter.setValue((String) query);
            return Unit.INSTANCE;
        }, null, false, null, CoroutineUtils.searchHint, null, null, null, true, 0, 0, null, null, (cf0) composer, 0, 0, 0);
        new ScreenContentLambda(onOpen, listState, (byte) 3).invoke(new fg(), composer, 0);
        return Unit.INSTANCE;
    }
}
