package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/** Stands in for foundation's tap-press pointer handler (obfuscated v62). Only its type is needed: no screen of the app runs this library code. */
public final class v62 {
    public v62(CoroutineScope scope, MutableState holder, x21 key, MutableState latest) {
    }
}
