package unnamed;

import android.graphics.Typeface;

/** Stands in for Compose's TypefaceSpan (obfuscated kc0). Only its type is needed: no screen of the app runs this library code. */
public final class kc0 {
    public kc0(Typeface typeface, byte kind) {
    }
}
