package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

/** Stands in for Compose's OffsetMapping.Identity under the name the code reads. */
public final class IdentityMapping {
    public static final OffsetMapping instance = OffsetMapping.Companion.getIdentity();
}
