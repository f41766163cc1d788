/*
 * Finds the text range one screen above or below a text offset for accessibility paging, with the
 * node's current bounds height as the page height. Each direction maps the offset to a line, moves
 * that line's top by the page height, and maps the new vertical position back to a line.
 * getLineIndex then picks that line's start or last character, depending on the paragraph
 * direction. Both directions return null for empty text or offsets that cannot move.
 */
package unnamed;

public final class TextLayoutNavigator extends AccessibilityNavigator {
    public static TextLayoutNavigator instance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
    public LayoutResult layoutResult;
    public NodeHolder node;

    @Override
    public final int[] getLineRangeAfter(int offset) {
        // Returns null for empty text or an offset already at or past the end.
        if (text().length() > 0 && offset < text().length()) {
            int pageHeight;
            try {
                NodeHolder node = this.node;
                if (node == null) {
                    Checks.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                Range rect = node.getBounds();
                // Example: bounds top 100 and bottom 580.4 give a page height of 480.
                pageHeight = Math.round(rect.bottom - rect.top);
            } catch (IllegalStateException exception) {
                // An IllegalStateException while reading the bounds gives no range instead of
                // propagating.
                return null;
            }
            // Negative offsets are clamped to 0.
            if (offset <= 0) {
                offset = 0;
            }
            LayoutResult layout = this.layoutResult;
            if (layout == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int lineIndex = layout.lines.getLineForOffset(offset);
            LayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            // Example: line top 200 plus a page of 480 targets vertical position 680.
            float top = layout2.lines.getLineTop(lineIndex) + pageHeight;
            LayoutResult layout3 = this.layoutResult;
            if (layout3 == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            LineData layoutData = layout3.lines;
            float lastLineTop = layoutData.getLineTop(layoutData.lineCount - 1);
            LayoutResult layout4 = this.layoutResult;
            int targetLine;
            // Positions before the last line's top map to a line; anything lower falls back to
            // lineCount.
            if (top < lastLineTop) {
                if (layout4 == null) {
                    Checks.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = layout4.lines.getLineForVertical(top);
            } else {
                if (layout4 == null) {
                    Checks.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = layout4.lines.lineCount;
            }
            // Stepping back one line keeps the result on the line before the target; in the
            // fallback case this is the last line, lineCount minus 1.
            targetLine--;
            // The range runs from offset to one past the index chosen for that line, checked
            // against left-to-right order.
            return this.getLineRange(offset, this.getLineIndex(targetLine, ltrDirection) + 1);
        }
        return null;
    }

    @Override
    public final int[] getLineRangeBefore(int offset) {
        // Returns null for empty text or an offset at or before 0.
        if (text().length() > 0 && offset > 0) {
            int pageHeight;
            try {
                NodeHolder node = this.node;
                if (node == null) {
                    Checks.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                Range rect = node.getBounds();
                pageHeight = Math.round(rect.bottom - rect.top);
            } catch (IllegalStateException exception) {
                return null;
            }
            int maxOffset = text().length();
            // Offsets past the end are clamped to the text length.
            if (maxOffset <= offset) {
                offset = maxOffset;
            }
            LayoutResult layout = this.layoutResult;
            if (layout == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int lineIndex = layout.lines.getLineForOffset(offset);
            LayoutResult layout2 = this.layoutResult;
            if (layout2 == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            float top = layout2.lines.getLineTop(lineIndex) - pageHeight;
            int targetLine;
            if (top > 0.0F) {
                LayoutResult layout3 = this.layoutResult;
                if (layout3 == null) {
                    Checks.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = layout3.lines.getLineForVertical(top);
            } else {
                targetLine = 0;
            }
            int safeLine = offset == text().length() && targetLine < lineIndex ? targetLine + 1 : targetLine;
            // The range starts at the index chosen for that line against right-to-left order and
            // ends at offset.
            return this.getLineRange(this.getLineIndex(safeLine, rtlDirection), offset);
        }
        return null;
    }

    public final int getLineIndex(int initialLine, ResolvedDirection order) {
        LayoutResult layout = this.layoutResult;
        if (layout == null) {
            Checks.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineStart(initialLine);
        LayoutResult layout2 = this.layoutResult;
        if (layout2 == null) {
            Checks.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        ResolvedDirection resolved = layout2.getParagraphDirection(lineStart);
        LayoutResult layout3 = this.layoutResult;
        // When the requested order differs from the paragraph's direction, the line start is
        // returned.
        if (order != resolved) {
            if (layout3 == null) {
                Checks.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return layout3.getLineStart(initialLine);
        }
        if (layout3 == null) {
            Checks.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // Otherwise the line end is taken with false passed, and 1 is subtracted to give the
        // line's last character index.
        return layout3.lines.getLineEnd(initialLine, false) - 1;
    }
}
