package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Stands in for Compose scrolling and effect helpers (obfuscated tf). */
public final class tf {
    /** rememberScrollState(): nothing scrolls in the recorder, so there is no state. */
    public static Object T(cf0 composer) {
        return null;
    }

    /** verticalScroll(state). */
    public static k11 U(k11 modifier, Object state, boolean enabled) {
        return modifier;
    }

    /**
     * LaunchedEffect(key): launches effect, a suspend lambda given (CoroutineScope, Continuation),
     * again when key changes; it is cancelled when the call leaves the composition.
     */
    public static void h(Function2 effect, cf0 composer, Object key) {
        boolean keyChanged = composer.f(key);
        Object running = composer.K();
        if (keyChanged || running == to.a) {
            if (running instanceof Job) {
                ((Job) running).cancel(null);
            }
            composer.f0(composer.launch(effect));
        }
    }

    /** rememberCoroutineScope's scope: the composer's. */
    public static Object x(cf0 composer) {
        return composer.scope;
    }

    /** DisposableEffect. Only its type is needed: no screen of the app runs this library code. */
    public static void c(Object key, Function1 effect, cf0 composer) {
        throw new UnsupportedOperationException();
    }

    /** ArraySet's binary search. Only its type is needed: no screen of the app runs this library code. */
    public static int o(int[] hashes, int size, int hash) {
        throw new UnsupportedOperationException();
    }
}
