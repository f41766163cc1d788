package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;

/** Stands in for Compose's TransformedText: the shown text and its offset mapping. */
public final class TransformResult {
    public final TransformedText transformed;

    public TransformResult(StyledText text, OffsetMapping mapping) {
        this.transformed = new TransformedText(text.annotated, mapping);
    }
}
