package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Stands in for Compose's TextUnit.Unspecified as the packed long Java sees. */
public final class TextUnitValues {
    public static final long UNSPECIFIED = TextUnitKt.pack(0L, Float.NaN);
}
