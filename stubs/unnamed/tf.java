package unnamed;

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

    /** LaunchedEffect. Only its type is needed: no screen of the app runs this library code. */
    public static void h(ke0 effect, cf0 composer, Object key) {
        throw new UnsupportedOperationException();
    }

    /** rememberCoroutineScope. Only its type is needed: no screen of the app runs this library code. */
    public static Object x(cf0 composer) {
        throw new UnsupportedOperationException();
    }

    /** DisposableEffect. Only its type is needed: no screen of the app runs this library code. */
    public static void c(Object key, ge0 effect, cf0 composer) {
        throw new UnsupportedOperationException();
    }
}
