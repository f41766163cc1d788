package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stands in for Compose's window insets and scrollable modifiers, Material 3's tokens (q, r)
 * (obfuscated xn0). Merged into it, the app's own c: the notes
 * list's messages shown in the snackbar.
 */
public final class xn0 {
    public static final Object q = new Object();
    public static final Object r = new Object();

    /** imePadding(). */
    public static k11 F(k11 modifier) {
        return modifier;
    }

    /** A scrollable's orientation modifier. Only its type is needed: no screen of the app runs this library code. */
    public static k11 l(k11 modifier, Object element) {
        throw new UnsupportedOperationException();
    }

    /** Shows each message (a string id) from messages in host's snackbar, one after another. */
    public static void c(Flow messages, MutexGate host, cf0 composer, int changed) {
        tf.h((scope, continuation) -> messages.collect((id, shown) -> SnackbarHost.showSnackbar(host, composer.context.getString((Integer) id), shown),
                (Continuation) continuation), composer, messages);
    }

    /** consumeWindowInsets(paddingValues). */
    public static k11 consumeWindowInsets(k11 modifier, ob1 padding) {
        return modifier;
    }
}
