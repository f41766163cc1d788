/*
 * Applies one of several Markdown editing actions to a text and a selection from, to, picked by
 * the kind byte, and returns a TextEdit with the new selection bounds and the edited text. Kinds
 * 0, 2 to 6 and any other value hand the range to MarkdownParser.formatBlockRange, each with a
 * different rule object. Kind 1 toggles asterisk runs, kind 7 toggles single backticks and kind 8
 * wraps the selection as a link. The toggles act on a collapsed cursor, or on the trimmed line
 * ranges of a selection, building TextFragment edits, applying them with applyEdits and remapping
 * the selection through mapOffset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class InlineMarkupRule extends FunctionReferenceImpl implements Function3 {

    /**
     * Chooses the branch of invoke; 0 to 8 have their own cases, and every other value takes the
     * default.
     */
    public final byte kind;

    public InlineMarkupRule(int arity, Object receiver, Class owner, String name, String desc, int flags, byte kind) {
        super(arity, receiver, owner, name, desc, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                // Every case starts this way: p1 must be a String and p2, p3 Numbers, the receiver
                // must be a MarkdownParser, or the casts throw; the getClass calls throw
                // NullPointerException on a null text or receiver.
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                // Cases 0, 3, 4 and 5 differ only in the code given to NoteTaskDispatcher: 2, 0, 1
                // and 3.
                return MarkdownParser.formatBlockRange(text, from, to, new NoteTaskDispatcher((byte) 2));
            }
            case 1: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                if (from == to) {
                    // Cycle the marker run around the cursor through 0..3 asterisks
                    int count = Math.min(MarkdownParser.countRunBackward(text, from, '*'), Math.min(MarkdownParser.countRunForward(text, from, '*'), 3));
                    String marker = StringsKt.repeat("*", (count + 1) % 4);
                    int start = from - count;
                    int cursor = marker.length() + start;
                    String before = text.substring(0, start);
                    // Skips count characters after the cursor, so together with start = from -
                    // count the old run on both sides is replaced by two copies of the marker.
                    String after = text.substring(from + count);
                    String edited = new StringBuilder(before).append(marker).append(marker).append(after).toString();
                    return new TextEdit(cursor, cursor, edited);
                } else {
                    ArrayList<int[]> lines = MarkdownParser.trimmedLineRanges(from, to, text);
                    // With no line ranges, the text and selection come back unchanged.
                    if (lines.isEmpty()) {
                        return new TextEdit(from, to, text);
                    } else {
                        int size = lines.size();
                        // true where the markers sit inside the line range
                        boolean[] inner = new boolean[size];
                        // One count per line, in the same order as lines.
                        List counts = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                        int idx = 0;
                        for (int[] is : lines) {
                            int next = idx + 1;
                            // Guards against the index overflowing past Integer.MAX_VALUE;
                            // throwIndexOverflow throws, so the throw null after it is not
                            // reached.
                            if (idx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int start = is[0];
                            int end = is[1];
                            int forward = MarkdownParser.countRunForward(text, start, '*');
                            int backward = MarkdownParser.countRunBackward(text, end, '*');
                            int count;
                            // Inner case: the runs counted inward from both ends are both non-zero
                            // and together shorter than the line, so the line carries its own
                            // markers; for range 0 to 6 with both inward counts 2, 2 + 2 < 6
                            // holds. Otherwise the runs just outside the range are counted. Both
                            // counts are capped at 3.
                            if (forward + backward < end - start && Math.min(forward, backward) > 0) {
                                inner[idx] = true;
                                count = Math.min(forward, Math.min(backward, 3));
                            } else {
                                count = Math.min(MarkdownParser.countRunBackward(text, start, '*'), Math.min(MarkdownParser.countRunForward(text, end, '*'), 3));
                            }
                            counts.add(Integer.valueOf(count));
                            idx = next;
                        }
                        // The first line's count sets one marker for every line, so a multi-line
                        // selection moves to a single level: a first count of 2 gives *** on all
                        // lines, whatever their own counts.
                        String marker = StringsKt.repeat("*", (((Number) CollectionsKt.first(counts)).intValue() + 1) % 4);
                        List edits = new ArrayList();
                        idx = 0;
                        for (int[] is : lines) {
                            int next = idx + 1;
                            if (idx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int start = is[0];
                            int end = is[1];
                            int count = ((Number) counts.get(idx)).intValue();
                            // Inner markers are addressed at start and at end - count, outer ones
                            // at start - count and at end, each with that line's own count and the
                            // shared marker.
                            if (inner[idx]) {
                                edits.add(new TextFragment(start, count, marker));
                                edits.add(new TextFragment(end - count, count, marker));
                            } else {
                                edits.add(new TextFragment(start - count, count, marker));
                                edits.add(new TextFragment(end, count, marker));
                            }
                            idx = next;
                        }
                        int firstStart = ((int[]) CollectionsKt.first(lines))[0];
                        if (size == 0) {
                            throw new NoSuchElementException("Array is empty.");
                        }
                        // ds skips the first line's inner markers and de stops before the last
                        // line's, so the returned selection covers the text between them; de is
                        // mapped as its last character, de - 1, and one is added back.
                        int ds = firstStart + (inner[0] ? ((Number) CollectionsKt.first(counts)).intValue() : 0);
                        int lastEnd = ((int[]) CollectionsKt.last(lines))[1];
                        int de = lastEnd - (inner[size - 1] ? ((Number) CollectionsKt.last(counts)).intValue() : 0);
                        // Every fragment uses offsets in the original text; mapOffset then carries
                        // the selection bounds into the edited result.
                        String result = MarkdownParser.applyEdits(text, edits);
                        return new TextEdit(MarkdownParser.mapOffset(edits, ds, false), MarkdownParser.mapOffset(edits, de - 1, false) + 1, result);
                    }
                }
            }
            case 2: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                return MarkdownParser.formatBlockRange(text, from, to, new TildeRule((byte) 28));
            }
            case 3: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                return MarkdownParser.formatBlockRange(text, from, to, new NoteTaskDispatcher((byte) 0));
            }
            case 4: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                return MarkdownParser.formatBlockRange(text, from, to, new NoteTaskDispatcher((byte) 1));
            }
            case 5: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                return MarkdownParser.formatBlockRange(text, from, to, new NoteTaskDispatcher((byte) 3));
            }
            case 6: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                return MarkdownParser.formatBlockRange(text, from, to, new TildeRule((byte) 29));
            }
            case 7: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                // A single backtick; this case toggles one pair of them.
                String marker = StringsKt.repeat(String.valueOf('`'), 1);
                if (from == to) {
                    int backward = MarkdownParser.countRunBackward(text, from, '`');
                    int forward = MarkdownParser.countRunForward(text, from, '`');
                    // With both counts 1, both backticks are removed, the later one first so that
                    // from - 1 still points at the earlier one: from 2 in a``b gives ab with the
                    // cursor at 1. Otherwise a pair is inserted with the cursor between them: from
                    // 1 in ab gives a``b with the cursor at 2.
                    if (Math.min(backward, forward) == 1) {
                        String res = StringsKt.removeRange(text, from, from + 1).toString();
                        String edited = StringsKt.removeRange(res, from - 1, from).toString();
                        return new TextEdit(from - 1, from - 1, edited);
                    } else {
                        int start = from;
                        String before = text.substring(0, start);
                        String after = text.substring(start);
                        String edited = new StringBuilder(before).append(marker).append(marker).append(after).toString();
                        return new TextEdit(start + 1, start + 1, edited);
                    }
                } else {
                    ArrayList<int[]> lines = MarkdownParser.trimmedLineRanges(from, to, text);
                    if (lines.isEmpty()) {
                        return new TextEdit(from, to, text);
                    } else {
                        // 1: markers inside the range, 2: markers around it, 0: not wrapped
                        List vs = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                        for (int[] is : lines) {
                            int start = is[0];
                            int end = is[1];
                            int forward = MarkdownParser.countRunForward(text, start, '`');
                            int backward = MarkdownParser.countRunBackward(text, end, '`');
                            // Each line scores 1 when the runs counted inward from both ends are
                            // together shorter than the line and the smaller is exactly 1, else 2
                            // when the smaller run just outside is exactly 1, else 0.
                            vs.add(Integer.valueOf(forward + backward < end - start && Math.min(forward, backward) == 1 ? 1 : Math.min(MarkdownParser.countRunBackward(text, start, '`'), MarkdownParser.countRunForward(text, end, '`')) == 1 ? 2 : 0));
                        }
                        // allWrap holds when no line scored 0. Then every line loses its pair;
                        // otherwise only lines scoring 0 gain one, and the others are left as they
                        // are.
                        boolean allWrap = true;
                        if (!vs.isEmpty()) {
                            Iterator it0 = vs.iterator();
                            while (it0.hasNext()) {
                                Object o = it0.next();
                                if (((Number) o).intValue() == 0) {
                                    allWrap = false;
                                    break;
                                }
                            }
                        }
                        List edits = new ArrayList();
                        int idx = 0;
                        for (int[] is : lines) {
                            int start = is[0];
                            int end = is[1];
                            int wtype = idx + 1;
                            if (idx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int i = ((Number) vs.get(idx)).intValue();
                            if (allWrap && i == 1) {
                                edits.add(new TextFragment(start, 1, ""));
                                edits.add(new TextFragment(end - 1, 1, ""));
                            } else if (allWrap && i == 2) {
                                edits.add(new TextFragment(start - 1, 1, ""));
                                edits.add(new TextFragment(end, 1, ""));
                            } else if (!allWrap && i == 0) {
                                edits.add(new TextFragment(start, 0, marker));
                                edits.add(new TextFragment(end, 0, marker));
                            }
                            idx = wtype;
                        }
                        int[] is0 = (int[]) CollectionsKt.first(lines);
                        int[] is1 = (int[]) CollectionsKt.last(lines);
                        // When the first line lost inner backticks, the selection start moves one
                        // past them; the end moves one back likewise for the last line. Removing
                        // outer ones needs no shift.
                        int ds = allWrap && ((Number) CollectionsKt.first(vs)).intValue() == 1 ? is0[0] + 1 : is0[0];
                        int de = allWrap && ((Number) CollectionsKt.last(vs)).intValue() == 1 ? is1[1] - 1 : is1[1];
                        String result = MarkdownParser.applyEdits(text, edits);
                        // Unlike case 1, the end bound is mapped directly, with the flag set to
                        // true.
                        return new TextEdit(MarkdownParser.mapOffset(edits, ds, false), MarkdownParser.mapOffset(edits, de, true), result);
                    }
                }
            }
            case 8: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                // A newline inside the selection collapses it to its end, so the link is inserted
                // at to; indexOf returns -1 when no newline follows, which fails from <= nl.
                int nl = StringsKt.indexOf(text, '\n', from, false);
                if (from <= nl && nl < to) {
                    from = to;
                }
                // Trims whitespace from both ends; a blank selection ends with from == to.
                while (from < to && CharsKt.isWhitespace(text.charAt(from))) {
                    from++;
                }
                while (to > from && CharsKt.isWhitespace(text.charAt(to - 1))) {
                    to--;
                }
                String selected = text.substring(from, to);
                boolean urlLike = false;
                if (selected.length() > 0) {
                    ArrayList urls = MarkdownParser.findBareUrls(0, selected.length(), selected);
                    int[] range = (int[]) (urls.size() == 1 ? urls.get(0) : null);
                    // The selection counts as URL-like only when findBareUrls reports exactly one
                    // range spanning the whole trimmed selection.
                    urlLike = range != null && range[0] == 0 && range[1] == selected.length();
                }
                String snippet = urlLike ? "[](" + selected + ")" : "[" + selected + "]()";
                // The cursor lands in the empty part. For the selection docs at 4 in see docs, the
                // result is see [docs]() with the cursor at 4 + 4 + 3 = 11, between the
                // parentheses; a URL or an empty selection puts it at from + 1, inside the
                // brackets.
                int cursor = (!urlLike && selected.length() != 0) ? from + selected.length() + 3 : from + 1;
                String before = text.substring(0, from);
                String after = text.substring(to);
                String edited = before + snippet + after;
                return new TextEdit(cursor, cursor, edited);
            }
            default: {
                String text = (String) p1;
                int from = ((Number) p2).intValue();
                int to = ((Number) p3).intValue();
                text.getClass();
                ((MarkdownParser) this.receiver).getClass();
                // StringArgFunction is given the whole text along with code 5.
                return MarkdownParser.formatBlockRange(text, from, to, new StringArgFunction(text, (byte) 5));
            }
        }
    }
}
