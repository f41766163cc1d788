package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.List;

/**
 * Stands in for Compose's VisualTransformation under the name the code uses: a text field's
 * filter hands the text to transform and hands back the real TransformedText.
 */
public interface Transformation extends VisualTransformation {
    TransformResult transform(StyledText input);

    @Override
    default TransformedText filter(AnnotatedString text) {
        return transform(new StyledText(text.getText(), List.of())).transformed;
    }
}
