/*
 * Captures a Context, a ResolveInfo, an enabled flag, a label and a timestamp. When invoked, it
 * registers them in the shared registry, closes the k52 passed in and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import kotlin.Unit;

public final class ResolverAction implements BlockFilter {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timestamp;

    public ResolverAction(Context context, ResolveInfo resolveInfo, boolean enabled, String label, long timestamp) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object input) {
        // Input of another type fails this cast before anything is registered.
        k52 closeable = (k52)input;
        Registry registry = ObjectEquality.registry;
        Context context = this.context;
        ResolveInfo resolveInfo = this.resolveInfo;
        Boolean enabled = this.enabled;
        String label = this.label;
        long timestamp = this.timestamp;
        // The timestamp is wrapped in a new Constants. close runs only after register returns, so
        // if register throws, the input is not closed here.
        registry.register(context, resolveInfo, enabled, label, new Constants(timestamp));
        closeable.close();
        return Unit.INSTANCE;
    }
}
