package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** Stands in for Compose's AnnotatedString.Range of a SpanStyle, built as (start, end, style). */
public final class StyleRange {
    public final AnnotatedString.Range<androidx.compose.ui.text.SpanStyle> range;

    public StyleRange(int start, int end, SpanStyle style) {
        this.range = new AnnotatedString.Range<>(style.style, start, end);
    }
}
