package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Stands in for Compose's TextUnit packing (value and unit type into one long). */
public final class ComposeUtils {
    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
