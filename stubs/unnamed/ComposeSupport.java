package unnamed;

/**
 * Placeholder for the first commit's ComposeSupport (outside/unnamed/ComposeSupport.java), with
 * only the members ScreenContentLambda calls, until the list issue brings that file in and this one
 * goes. wrapWithComposer is Compose's Modifier materialize: the recorder has no composed modifiers.
 */
public abstract class ComposeSupport {
    public static final k11 wrapWithComposer(cf0 composer, k11 modifier) {
        return modifier;
    }

    /** The list's empty text: comes with the list issue. */
    public static final void renderLabel(String text, cf0 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    /** The notes grouped by date: comes with the list issue. */
    public static final void renderGroupedList(java.util.List notes, ge0 onNoteClick, cf0 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
