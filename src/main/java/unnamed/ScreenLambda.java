package unnamed;

/** Composes renderScreen again. */
public final class ScreenLambda implements ke0 {
    public final ge0 onItemSelected;
    public final vd0 onNavigationClick;
    public final vd0 onActionClick;
    public final int changed;

    public ScreenLambda(ge0 onItemSelected, vd0 onNavigationClick, vd0 onActionClick, int changed) {
        this.onItemSelected = onItemSelected;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.changed = changed;
    }

    @Override
    public Object g(Object composer, Object changed) {
        ComposeSupport.renderScreen(onItemSelected, onNavigationClick, onActionClick, (cf0) composer, this.changed | 1);
        return wc2.a;
    }
}
