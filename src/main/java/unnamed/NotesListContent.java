package unnamed;

/**
 * The notes list's content under its top bar: the sync's status line, whose action is onSync, the
 * search field, which sets the view model's filter (filterState), and the notes (ScreenContentLambda
 * kind 3), which onOpen opens.
 */
public final class NotesListContent implements le0 {
    public final NotesViewModel viewModel;
    public final vd0 onSync;
    public final v31 syncState;
    public final v31 filterState;
    public final ge0 onOpen;
    public final v31 listState;

    public NotesListContent(NotesViewModel viewModel, vd0 onSync, v31 syncState, v31 filterState, ge0 onOpen, v31 listState) {
        this.viewModel = viewModel;
        this.onSync = onSync;
        this.syncState = syncState;
        this.filterState = filterState;
        this.onOpen = onOpen;
        this.listState = listState;
    }

    @Override
    public Object f(Object padding, Object composer, Object changed) {
        ComposeSupport.renderStatusLine((SyncStatus) syncState.getValue(), onSync, (cf0) composer, 0);
        PlainFields.field((String) filterState.getValue(), (ge0) query -> {
            viewModel.filter.setValue((String) query);
            return wc2.a;
        }, null, false, null, CoroutineUtils.searchHint, null, null, null, true, 0, 0, null, null, (cf0) composer, 0, 0, 0);
        new ScreenContentLambda(onOpen, listState, (byte) 3).f(new fg(), composer, 0);
        return wc2.a;
    }
}
