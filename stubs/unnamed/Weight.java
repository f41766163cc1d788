package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Stands in for Compose's FontWeight values under the names the code reads. */
public final class Weight {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
}
