package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Stands in for Compose's pointerInput modifier (obfuscated k22). Only its type is needed: no screen of the app runs this library code. */
public final class k22 {
    public static k11 a(k11 modifier, Object key, PointerInputEventHandler handler) {
        throw new UnsupportedOperationException();
    }
}
