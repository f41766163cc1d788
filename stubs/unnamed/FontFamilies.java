package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** Stands in for Compose's FontFamily values under the names the code reads. */
public final class FontFamilies {
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();
}
