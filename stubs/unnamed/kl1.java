package unnamed;

import androidx.compose.runtime.MutableState;

/** Stands in for a foundation disposable-effect lambda (obfuscated kl1). Only its type is needed: no screen of the app runs this library code. */
public final class kl1 {
    public kl1(MutableState holder, x21 key, byte kind) {
    }
}
