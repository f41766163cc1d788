package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Stands in for Compose's derivedStateOf (obfuscated uy1). Only its type is needed: no screen of the app runs this library code. */
public final class uy1 {
    public static State b(Function0 calculation) {
        throw new UnsupportedOperationException();
    }
}
