package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's AnnotatedString: the text and, built from its ranges, the real one. */
public final class StyledText {
    public final String text;
    public final AnnotatedString annotated;

    public StyledText(String text, List<StyleRange> ranges) {
        this.text = text;
        ArrayList<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>> spanStyles = new ArrayList<>();
        for (StyleRange range : ranges) {
            spanStyles.add(range.range);
        }
        this.annotated = new AnnotatedString(text, spanStyles, List.of());
    }
}
