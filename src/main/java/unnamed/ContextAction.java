package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * The action a sync status may offer on the sync-settings screen. No status offers one
 * (LoginMessage.actionAvailable stays false), and the first commit gives no body for it.
 */
public final class ContextAction implements Function0 {
    public final Context context;

    public ContextAction(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("the first commit gives no body for ContextAction");
    }
}
