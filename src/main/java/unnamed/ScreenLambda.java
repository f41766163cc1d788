/*
 * Recomposition callback for renderScreen: it keeps the three handlers and the changed flags
 * captured when the screen was composed, and invoke hands them back with the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes renderScreen again. */
public final class ScreenLambda implements Function2 {
    public final Function1 onItemSelected;
    public final Function0 onNavigationClick;
    public final Function0 onActionClick;
    public final int changed;

    public ScreenLambda(Function1 onItemSelected, Function0 onNavigationClick, Function0 onActionClick, int changed) {
        this.onItemSelected = onItemSelected;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The call's own second argument is ignored; the stored flags go on with their lowest bit
        // set, so 4 becomes 5.
        ComposeSupport.renderScreen(onItemSelected, onNavigationClick, onActionClick, (cf0) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
