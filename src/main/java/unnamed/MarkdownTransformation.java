/*
 * Turns markdown source into styled display text of exactly the same length. Parsed spans become
 * style ranges; list bullets and task boxes overwrite characters in place; and markup outside the
 * active range is overwritten with zero-width spaces. Because characters are only substituted,
 * never inserted or removed, the identity offset mapping stays valid. Equality and hashing cover
 * the six colors and the active range.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MarkdownTransformation implements Transformation {
    public final long marker;
    public final long bullet;
    public final long link;
    public final long quote;
    public final long codeBackground;
    public final long checked;
    /**
     * Positions from getFirst to getLast inclusive keep their markup visible; hidden markup
     * elsewhere is blanked.
     */
    public final IntRange active;

    public MarkdownTransformation(long marker, long bullet, long link, long quote, long codeBackground, long checked, IntRange active) {
        this.marker = marker;
        this.bullet = bullet;
        this.link = link;
        this.quote = quote;
        this.codeBackground = codeBackground;
        this.checked = checked;
        this.active = active;
    }

    @Override
    public final TransformResult transform(StyledText input) {
        String raw = input.text;
        ArrayList markers = MarkdownParser.parseMarkers(raw);
        // All character substitutions happen in this array, so the output keeps raw's length.
        char[] chars = raw.toCharArray();
        ArrayList styled = new ArrayList<>();
        // Holds the first non-blank position of each quote span, to be made transparent after the
        // main pass.
        ArrayList quotePositions = new ArrayList<>();
        ArrayList markerSpans = new ArrayList<>();
        SpanType markerType = SpanType.MARKER;
        // Spans of the marker type are collected first and colored with the marker color before
        // the other styles are added.
        for (Object o : markers) {
            if (((MarkdownSpan) o).type == markerType) {
                markerSpans.add(o);
            }
        }
        for (Object o : markerSpans) {
            MarkdownSpan span = (MarkdownSpan) o;
            SpanStyle style = new SpanStyle(this.marker, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            styled.add(new StyleRange(span.start, span.end, style));
        }
        for (Object o : markers) {
            MarkdownSpan span = (MarkdownSpan) o;
            SpanType spanType = span.type;
            int spanEnd = span.end;
            int level = span.level;
            int spanStart = span.start;
            SpanStyle style;
            // Dispatch is by ordinal; ordinals with no case here add no style range.
            switch (spanType.ordinal()) {
                case 0: {
                    // Headings scale by level: 1.4 for level 1, 1.2 for level 2 and 1.1 for any
                    // other level, all bold.
                    long headingSize = level != 1
                            ? level != 2 ? TextUnitKt.pack(8589934592L, 1.1F) : TextUnitKt.pack(8589934592L, 1.2F)
                            : TextUnitKt.pack(8589934592L, 1.4F);
                    style = new SpanStyle(0L, headingSize, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
                    break;
                }
                case 1: {
                    // Skips leading spaces and tabs to reach the list marker character.
                    int i = spanStart;
                    while (true) {
                        if (chars[i] != ' ' && chars[i] != '\t') {
                            break;
                        }
                        i++;
                    }
                    // The marker is overwritten with a bullet that gets its own one-character span
                    // in the bullet color; the item as a whole gets no style.
                    chars[i] = '\u2022';
                    SpanStyle bulletStyle = new SpanStyle(this.bullet, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    styled.add(new StyleRange(i, i + 1, bulletStyle));
                    style = null;
                    break;
                }
                case 4:
                    style = new SpanStyle(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                    break;
                case 5:
                    style = new SpanStyle(0L, 0L, null, new Slant(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527);
                    break;
                case 7: {
                    // Links at level 0 are drawn at 0.9 scale; other levels keep the size
                    // unspecified. All links are underlined in the link color.
                    long linkSize = level == 0 ? TextUnitKt.pack(8589934592L, 0.9F) : TextUnitValues.UNSPECIFIED;
                    style = new SpanStyle(this.link, linkSize, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 61436);
                    break;
                }
                case 8: {
                    int quotePos = spanStart;
                    while (true) {
                        if (chars[quotePos] != ' ' && chars[quotePos] != '\t') {
                            break;
                        }
                        quotePos++;
                    }
                    quotePositions.add(Integer.valueOf(quotePos));
                    style = new SpanStyle(this.quote, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    break;
                }
                case 10: {
                    // Example: spanStart 6 and spanEnd 10 put the box at 4, zero-width spaces at 5
                    // through 9, and the color on the range from 4 to 5.
                    int markerPos = spanStart - 2;
                    // Level 1 shows a checked box; any other level shows an empty one.
                    chars[markerPos] = level == 1 ? '\u2611' : '\u2610';
                    int hiddenStart = spanStart - 1;
                    for (int j = hiddenStart; j < spanEnd; j++) {
                        chars[j] = '\u200b';
                    }
                    // Checked boxes take the checked color, and unchecked ones the bullet color.
                    long color = level == 1 ? this.checked : this.bullet;
                    SpanStyle checkStyle = new SpanStyle(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    styled.add(new StyleRange(markerPos, hiddenStart, checkStyle));
                    style = null;
                    break;
                }
                case 11:
                    // Strikethrough text also takes the marker color.
                    style = new SpanStyle(this.marker, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getLineThrough(), null, 61438);
                    break;
                case 12: {
                    // Code is drawn in a monospace font at 0.9 scale on the code background.
                    long codeSize = TextUnitKt.pack(8589934592L, 0.9F);
                    FontFamily monospace = FontFamily.Companion.getMonospace();
                    long bg = this.codeBackground;
                    style = new SpanStyle(0L, codeSize, null, null, null, monospace, null, 0L, null, null, null, bg, null, null, 63453);
                    break;
                }
                default:
                    style = null;
                    break;
            }
            // Cases that emit their own ranges set style to null, so nothing is added for the
            // whole span.
            if (style != null) {
                styled.add(new StyleRange(spanStart, spanEnd, style));
            }
        }
        // Each quote marker is drawn transparent, so it keeps its width but is not visible.
        for (Object o : quotePositions) {
            int position = ((Number) o).intValue();
            SpanStyle style = new SpanStyle(Colors.TRANSPARENT, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
            styled.add(new StyleRange(position, position + 1, style));
        }
        ArrayList hidden = new ArrayList<>();
        // Each block's inline markup is parsed from its content start, and the ranges to hide are
        // gathered into hidden.
        ArrayList blocks = MarkdownParser.parseBlocks(raw);
        for (Object o : blocks) {
            BlockInfo block = (BlockInfo) o;
            BlockType type = block.type;
            int blockEnd = block.end;
            if (type == BlockType.HEADING) {
                // A heading's marker is hidden.
                hidden.add(new int[]{block.start, block.contentStart});
            }
            MarkdownParser.parseInline(raw, block.contentStart, blockEnd, new ArrayList<>(), hidden);
        }
        // The hidden pairs are sorted with the comparator before they are turned into marker
        // spans.
        Iterable sorted = CollectionsKt.sortedWith(hidden, new OffsetComparator((byte) 11));
        ArrayList hiddenSpans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (int[] range : (Iterable<int[]>) sorted) {
            int start = range[0];
            int end = range[1];
            // Each start and end pair becomes a marker-type span at level 0.
            hiddenSpans.add(new MarkdownSpan(markerType, start, end, 0));
        }
        // Markup outside the active range is replaced by zero-width spaces.
        for (Object o : hiddenSpans) {
            MarkdownSpan hiddenSpan = (MarkdownSpan) o;
            int rangeEnd = hiddenSpan.end;
            for (int position = hiddenSpan.start; position < rangeEnd; position++) {
                IntRange activeRange = this.active;
                int first = activeRange.getFirst();
                // Example: with active 5..9 and a hidden range from 3 to 7, positions 3 and 4 are
                // blanked while 5 and 6 stay.
                if (position > activeRange.getLast() || first > position) {
                    chars[position] = '\u200b';
                }
            }
        }
        String transformedStr = new String(chars);
        StyledText styledText = new StyledText(transformedStr, styled);
        // Identity mapping is valid because every position in the output matches the same position
        // in raw.
        return new TransformResult(styledText, OffsetMapping.Companion.getIdentity());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkdownTransformation)) return false;
        MarkdownTransformation that = (MarkdownTransformation) other;
        return this.marker == that.marker &&
               this.bullet == that.bullet &&
               this.link == that.link &&
               this.quote == that.quote &&
               this.codeBackground == that.codeBackground &&
               this.checked == that.checked &&
               Intrinsics.areEqual(this.active, that.active);
    }

    @Override
    public final int hashCode() {
        // Hashes the colors in declaration order with multiplier 31, then adds the hash of the
        // active range.
        int hash = RuntimeHelpers.hashLong(RuntimeHelpers.hashLong(RuntimeHelpers.hashLong(RuntimeHelpers.hashLong(
                RuntimeHelpers.hashLong(Long.hashCode(this.marker) * 31, 31, this.bullet), 31, this.link), 31, this.quote),
                31, this.codeBackground), 31, this.checked);
        return this.active.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return RuntimeHelpers.toStringBuilder("MarkdownTransformation(marker=", Colors.colorToString(this.marker), ", bullet=",
                Colors.colorToString(this.bullet), ", link=").append(Colors.colorToString(this.link)).append(", quote=")
                .append(Colors.colorToString(this.quote)).append(", codeBackground=")
                .append(Colors.colorToString(this.codeBackground)).append(", checked=")
                .append(Colors.colorToString(this.checked)).append(", active=").append(this.active).append(")").toString();
    }
}
