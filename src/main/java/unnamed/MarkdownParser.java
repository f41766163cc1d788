/*
 * Parses Markdown-style text into styling spans and rewrites parts of it. parseBlocks splits text
 * into lines and parseBlockStart classifies each line's prefix. parseMarkers turns each line into
 * a block span, then parseInline finds code spans, [label](url) links, bare URLs and emphasis
 * inside the line's content. Along the way the ranges of syntax characters are gathered and merged
 * into MARKER spans. formatBlockRange and replaceLink return edited text with new offsets, using
 * applyEdits and mapOffset, which need edits in ascending, non-overlapping order. Ranges are
 * half-open [start, end) indices into the one string passed down.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class MarkdownParser {

    public static final MarkdownParser INSTANCE = new MarkdownParser();
    public static final TextPattern URL_PATTERN = new TextPattern("\\b(?:https?://|www\\.)[^\\s<>]+", RegexOption.IGNORE_CASE);
    /**
     * Matches a scheme name (a letter, then letters, digits, '+', '.' or '-') followed by a ':'
     * that is not followed by a digit, so "host:80" is not taken as a scheme.
     */
    public static final TextPattern SCHEME_PATTERN = new TextPattern("[A-Za-z][A-Za-z0-9+.-]*:(?![0-9])");

    /**
     * Copies the text between edits and puts each edit's replacement in place of its [start, start
     * + length) range. Edits must be ascending and non-overlapping; an edit starting before the
     * previous one's end makes append throw. Example: "abcdef" with one edit at 2, length 1,
     * replacement "XY" gives "abXYdef".
     */
    public static String applyEdits(String str, List<TextFragment> edits) {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (TextFragment edit : edits) {
            sb.append(str, pos, edit.start);
            sb.append(edit.replacement);
            pos = edit.start + edit.length;
        }
        return sb.append(str, pos, str.length()).toString();
    }

    /**
     * Returns [open, close) ranges of backtick code spans within [pos, end), each including its
     * backtick runs. A run of n backticks pairs with the next run of exactly n; runs of other
     * lengths in between are content. Example: "a ``b`c`` d" gives one span [2, 9), and the single
     * backtick at 5 is skipped. An opening run with no partner is stepped over whole and yields
     * nothing.
     */
    public static ArrayList<int[]> findCodeSpans(int pos, int end, String str) {
        ArrayList<int[]> spans = new ArrayList<>();
        while (pos < end) {
            char charAt = str.charAt(pos);
            if (charAt == '\\') {
                int next = pos + 1;
                // A backslash before ASCII punctuation escapes it, so an escaped backtick cannot
                // open a span; both characters are skipped.
                if (next < end && StringsKt.contains("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~", str.charAt(next), false)) {
                    pos += 2;
                    continue;
                }
            }
            if (charAt != '`') {
                pos++;
                continue;
            }
            int openEnd;
            for (openEnd = pos; openEnd < end && str.charAt(openEnd) == '`'; openEnd++) {}
            int runLength = openEnd - pos;
            // Look for a closing backtick run of exactly the same length
            int close = openEnd;
            // The closing search treats backslashes as plain content, and close ends as -1 when
            // the range runs out.
            while (true) {
                if (close >= end) {
                    close = -1;
                    break;
                }
                if (str.charAt(close) != '`') {
                    close++;
                    continue;
                }
                int closeEnd;
                for (closeEnd = close; closeEnd < end && str.charAt(closeEnd) == '`'; closeEnd++) {}
                if (closeEnd - close == runLength) {
                    break;
                }
                close = closeEnd;
            }
            // Only a found closer is recorded; otherwise pos resumes right after the opening run.
            if (close > openEnd) {
                int[] span = new int[2];
                span[0] = pos;
                openEnd = close + runLength;
                span[1] = openEnd;
                spans.add(span);
            }
            pos = openEnd;
        }
        return spans;
    }

    /**
     * Counts occurrences of c in [from, to) through Kotlin's range iterator, throwing
     * ArithmeticException if the count would pass Integer.MAX_VALUE.
     */
    public static int countCharInRange(char c, int from, int to, String str) {
        IntIterator it = RangesKt.until(from, to).iterator();
        int count = 0;
        while (it.hasNext()) {
            if (str.charAt(it.nextInt()) == c) {
                int next = count + 1;
                if (next >= 0) {
                    count = next;
                } else {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return count;
    }

    /**
     * Rewrites the whole lines touched by [start, end). Each line is parsed with parseBlockStart,
     * contentBuilder turns the chosen BlockInfo list into TextFragment edits, and the edits are
     * sorted and applied. The result pairs the new text with offsets into it: for a caret, the
     * caret mapped through the edits; otherwise the first line's start and the last line's end
     * moved by the net length change.
     */
    public static TextEdit formatBlockRange(String str, int start, int end, Function1 contentBuilder) {
        int lastLine;
        // A non-empty range that ends just after a newline stops before that newline, so selecting
        // a line together with its newline does not pull in the next line. Example: for "ab\ncd"
        // and range [0, 3), lastLine is 2 and only the first line is used.
        if (end > start) {
            lastLine = end - 1;
            if (str.charAt(lastLine) != '\n') {
                lastLine = end;
            }
        } else {
            lastLine = end;
        }
        ArrayList<BlockInfo> blocks = new ArrayList<>();
        // Backs up to the start of the line holding start; lastIndexOf gives -1 when there is no
        // earlier newline, which makes this 0.
        int lineStart = StringsKt.lastIndexOf(str, '\n', start - 1, false) + 1;
        while (true) {
            BlockInfo blockInfo = parseBlockStart(str, lineStart);
            blocks.add(blockInfo);
            lineStart = blockInfo.end;
            // Lines are taken until one ends at or after lastLine, so at least one line is always
            // collected, even for an empty string.
            if (lineStart >= lastLine) {
                break;
            }
            lineStart++;
        }
        int shift = 0;
        ArrayList<BlockInfo> selected;
        // A single line is passed on even when it is blank.
        if (blocks.size() == 1) {
            selected = blocks;
        } else {
            // Blank lines are left out when several lines are selected
            selected = new ArrayList<>();
            for (BlockInfo blockInfo : blocks) {
                if (!StringsKt.isBlank(str.substring(blockInfo.start, blockInfo.end))) {
                    selected.add(blockInfo);
                }
            }
        }
        // contentBuilder must return an Iterable of TextFragment; the edits are sorted with
        // OffsetComparator before applyEdits and mapOffset, which both walk them in order.
        List edits = CollectionsKt.sortedWith((Iterable) contentBuilder.invoke(selected), new OffsetComparator((byte) 10));
        String applied = applyEdits(str, edits);
        if (start == end) {
            // With isEod false, an insertion exactly at the caret pushes the caret past it; for
            // example, inserting "- " at a caret on 2 moves it to 4.
            int mapped = mapOffset(edits, start, false);
            return new TextEdit(mapped, mapped, applied);
        }
        // Sums the net length change of all edits to move the last line's end.
        for (Object o : edits) {
            TextFragment edit = (TextFragment) o;
            shift += edit.replacement.length() - edit.length;
        }
        return new TextEdit(((BlockInfo) CollectionsKt.first(blocks)).start, ((BlockInfo) CollectionsKt.last(blocks)).end + shift, applied);
    }

    /**
     * Replaces the text of link, from link.start to link.end, with the trimmed text, or with
     * "[text](url)" built from the trimmed url when url is non-null. Returns null when the text
     * contains a newline or when the built markup would not parse back as a single link; otherwise
     * the caret is placed right after the inserted text.
     */
    public static TextEdit replaceLink(String str, LinkInfo link, String text, String url) {
        int start = link.start;
        String label = StringsKt.trim(text).toString();
        if (!StringsKt.contains(label, '\n', false)) {
            if (url != null) {
                label = "[" + label + "](" + StringsKt.trim(url).toString() + ")";
            }
            if (url != null) {
                // The result must parse back as exactly one link covering the whole label
                ArrayList<LinkInfo> links = findLinks(label);
                // findLinks must find exactly one link, starting at 0 and ending at the label's
                // length; a url with a space, or a label with an unescaped ']', fails this check
                // and the method returns null.
                LinkInfo parsed = links.size() == 1 ? links.get(0) : null;
                if (parsed == null || parsed.start != 0 || parsed.end != label.length()) {
                    return null;
                }
            }
            int caret = label.length() + start;
            return new TextEdit(caret, caret, str.substring(0, start) + label + str.substring(link.end));
        }
        return null;
    }

    /**
     * Finds * and _ emphasis in [pos, end), adding BOLD and ITALIC spans to spans, and adding the
     * delimiters used, plus the backslash of each escape, to markers. codeSpans lists the ranges
     * to skip and must be ordered by start, since a single forward index walks it. Runs are
     * collected in one pass with their ability to open and close, then matched in a second pass.
     */
    public static void processEmphasis(String str, int pos, int end, List<int[]> codeSpans, ArrayList<MarkdownSpan> spans, ArrayList<int[]> markers) {
        ArrayList<DelimiterRun> runs = new ArrayList<>();
        int spanIndex = 0;
        while (pos < end) {
            // When pos reaches the next skip range it jumps to that range's end; a range that
            // began before pos is just consumed.
            if (spanIndex < codeSpans.size() && pos >= codeSpans.get(spanIndex)[0]) {
                pos = Math.max(pos, codeSpans.get(spanIndex)[1]);
                spanIndex++;
                continue;
            }
            char delimiter = str.charAt(pos);
            if (delimiter == '\\') {
                int next = pos + 1;
                if (next < end && StringsKt.contains("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~", str.charAt(next), false)) {
                    // Only the backslash is marked; the escaped character stays as text and is
                    // never a delimiter.
                    markers.add(new int[]{pos, next});
                    pos += 2;
                    continue;
                }
            }
            if (delimiter != '*' && delimiter != '_') {
                pos++;
                continue;
            }
            int runEnd = pos;
            while (runEnd < end && str.charAt(runEnd) == delimiter) {
                runEnd++;
            }
            char before;
            char after;
            // Line breaks and the string's edges count as a space on either side of the run. The
            // following character is read up to str.length() rather than end, so text past end can
            // affect flanking.
            if (pos > 0 && str.charAt(pos - 1) != '\n') {
                before = str.charAt(pos - 1);
            } else {
                before = ' ';
            }
            if (runEnd < str.length() && str.charAt(runEnd) != '\n') {
                after = str.charAt(runEnd);
            } else {
                after = ' ';
            }
            boolean beforeWhitespace = CharsKt.isWhitespace(before);
            boolean afterWhitespace = CharsKt.isWhitespace(after);
            boolean beforePunctuation;
            boolean afterPunctuation;
            boolean leftFlanking;
            boolean rightFlanking;
            boolean canOpen;
            // Punctuation here means any character that is neither a letter, a digit nor
            // whitespace.
            if (!Character.isLetterOrDigit(before) && !CharsKt.isWhitespace(before)) {
                beforePunctuation = true;
            } else {
                beforePunctuation = false;
            }
            if (!Character.isLetterOrDigit(after) && !CharsKt.isWhitespace(after)) {
                afterPunctuation = true;
            } else {
                afterPunctuation = false;
            }
            // Left-flanking means not followed by whitespace and, if followed by punctuation,
            // preceded by whitespace or punctuation; right-flanking mirrors this. Example: the run
            // in "a*b" is both, and the run in " *b" is only left-flanking.
            if (afterWhitespace || (afterPunctuation && !beforeWhitespace && !beforePunctuation)) {
                leftFlanking = false;
            } else {
                leftFlanking = true;
            }
            if (beforeWhitespace || (beforePunctuation && !afterWhitespace && !afterPunctuation)) {
                rightFlanking = false;
            } else {
                rightFlanking = true;
            }
            // Underscores only open or close at word boundaries
            if (delimiter == '*') {
                canOpen = leftFlanking;
            } else if (leftFlanking && (!rightFlanking || beforePunctuation)) {
                canOpen = true;
            } else {
                canOpen = false;
            }
            // For '_', a run that could also close may open only after punctuation, and a run that
            // could also open may close only before punctuation, so the underscore in "snake_case"
            // neither opens nor closes. rightFlanking is reused as the closing flag.
            if (delimiter != '*') {
                if (rightFlanking && (!leftFlanking || afterPunctuation)) {
                    rightFlanking = true;
                } else {
                    rightFlanking = false;
                }
            }
            int length = runEnd - pos;
            // The run's length is passed twice: length stays the original count for the rule of
            // three, while remaining is decremented as delimiters are used.
            runs.add(new DelimiterRun(delimiter, pos, length, length, canOpen, rightFlanking));
            pos = runEnd;
        }
        // Second pass: each run that can close looks backward for the nearest usable opener of the
        // same character.
        int index = 0;
        outer:
        while (index < runs.size()) {
            DelimiterRun closer = runs.get(index);
            if (closer.canClose && closer.remaining != 0) {
                // Scans leftward; a candidate must have the same delimiter, be able to open and
                // still have delimiters left.
                int openerIndex = index - 1;
                while (true) {
                    if (-1 < openerIndex) {
                        DelimiterRun candidate = runs.get(openerIndex);
                        if (candidate.delimiter != closer.delimiter || !candidate.canOpen || candidate.remaining == 0) {
                            openerIndex--;
                            continue;
                        }
                        if (candidate.canClose || closer.canOpen) {
                            // Rule of three for runs that can both open and close
                            int openerLength = candidate.length;
                            int closerLength = closer.length;
                            // Example: an opener of 1 and a closer of 2 sum to 3 and are skipped,
                            // while 3 and 3 may still pair because both are multiples of 3.
                            if ((openerLength + closerLength) % 3 == 0 && (openerLength % 3 != 0 || closerLength % 3 != 0)) {
                                openerIndex--;
                                continue;
                            }
                        }
                    } else {
                        openerIndex = -1;
                    }
                    if (openerIndex < 0) {
                        break;
                    }
                    DelimiterRun opener = runs.get(openerIndex);
                    int openerRemaining = opener.remaining;
                    // Two delimiters are taken when both sides still have two, making BOLD;
                    // otherwise one is taken, making ITALIC. The opener gives up its innermost
                    // delimiters and the closer its leftmost, so later matches wrap around earlier
                    // ones. Example: "***a***" first yields BOLD [3, 4) with markers [1, 3) and
                    // [4, 6), then ITALIC [1, 6) with markers [0, 1) and [6, 7).
                    int used = (openerRemaining < 2 || closer.remaining < 2) ? 1 : 2;
                    int contentStart = opener.position + openerRemaining;
                    spans.add(new MarkdownSpan(used == 2 ? SpanType.BOLD : SpanType.ITALIC, contentStart, closer.position, 0));
                    markers.add(new int[]{contentStart - used, contentStart});
                    markers.add(new int[]{closer.position, closer.position + used});
                    opener.remaining -= used;
                    closer.position += used;
                    closer.remaining -= used;
                    // Runs between the opener and the closer are disabled, so emphasis cannot
                    // cross a match boundary.
                    while (++openerIndex < index) {
                        runs.get(openerIndex).remaining = 0;
                    }
                    // A closer with delimiters left is retried at the same index through continue
                    // outer; an exhausted closer moves on.
                    if (closer.remaining == 0) {
                        break;
                    }
                    continue outer;
                }
            }
            index++;
        }
    }

    /**
     * Collects inline spans and markers for [start, end) in a fixed order: code spans, inline
     * links, bare URLs, emphasis inside link labels, then emphasis everywhere else. Code spans and
     * link extents are found first because the later steps skip them.
     */
    public static void parseInline(String str, int start, int end, ArrayList<MarkdownSpan> spans, ArrayList<int[]> markers) {
        ArrayList<int[]> codeSpans = findCodeSpans(start, end, str);
        for (int[] codeSpan : codeSpans) {
            // Recounts the opening backtick run from the span start so that many characters can be
            // stripped from each end; the closing run has the same length because findCodeSpans
            // pairs only runs of equal length.
            int tickEnd = codeSpan[0];
            int length = str.length();
            while (true) {
                if (tickEnd >= length) {
                    tickEnd = str.length();
                    break;
                }
                if (str.charAt(tickEnd) != '`') {
                    break;
                }
                tickEnd++;
            }
            int spanStart = codeSpan[0];
            int ticks = tickEnd - spanStart;
            spans.add(new MarkdownSpan(SpanType.CODE, spanStart + ticks, codeSpan[1] - ticks, 0));
            markers.add(new int[]{codeSpan[0], codeSpan[0] + ticks});
            markers.add(new int[]{codeSpan[1] - ticks, codeSpan[1]});
        }
        ArrayList<int[]> inlineLinks = findInlineLinks(str, start, end, codeSpans);
        for (int[] link : inlineLinks) {
            // The LINK span covers the label only and gets 1 as its last argument, while bare URLs
            // below get 0. Markers cover the '[' and the whole "](url)" tail.
            spans.add(new MarkdownSpan(SpanType.LINK, link[0] + 1, link[1], 1));
            markers.add(new int[]{link[0], link[0] + 1});
            markers.add(new int[]{link[1], link[2]});
        }
        ArrayList<int[]> linkRanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inlineLinks, 10));
        for (int[] link : inlineLinks) {
            linkRanges.add(new int[]{link[0], link[2]});
        }
        ArrayList<int[]> bareUrls = findBareUrls(start, end, str);
        ArrayList<int[]> freeUrls = new ArrayList<>();
        for (int[] url : bareUrls) {
            // A bare URL that overlaps any code span or inline link extent is dropped, so a URL
            // written as the target of [label](...) is not linked twice.
            List covered = CollectionsKt.plus(codeSpans, linkRanges);
            boolean free = true;
            if (!covered.isEmpty()) {
                for (Object o : covered) {
                    int[] range = (int[]) o;
                    if (url[0] < range[1] && range[0] < url[1]) {
                        free = false;
                        break;
                    }
                }
            }
            if (free) {
                freeUrls.add(url);
            }
        }
        for (int[] url : freeUrls) {
            spans.add(new MarkdownSpan(SpanType.LINK, url[0], url[1], 0));
        }
        for (int[] link : inlineLinks) {
            int labelStart = link[0] + 1;
            int labelEnd = link[1];
            ArrayList<int[]> innerCodeSpans = new ArrayList<>();
            for (int[] codeSpan : codeSpans) {
                // Emphasis inside each label is parsed on its own, skipping only code spans that
                // lie inside the label. Whole link extents are in the skip list of the outer pass,
                // so this emphasis is not found twice.
                if (codeSpan[0] > link[0] && codeSpan[1] <= link[1]) {
                    innerCodeSpans.add(codeSpan);
                }
            }
            processEmphasis(str, labelStart, labelEnd, innerCodeSpans, spans, markers);
        }
        // The outer emphasis pass skips code spans, linked bare URLs and whole link extents, so
        // underscores in a URL are never read as emphasis; the list is sorted because
        // processEmphasis walks it in order.
        List skipped = CollectionsKt.sortedWith(CollectionsKt.plus(CollectionsKt.plus(codeSpans, freeUrls), linkRanges), new OffsetComparator((byte) 12));
        processEmphasis(str, start, end, skipped, spans, markers);
    }

    /**
     * Classifies the line beginning at start, which must be a line start, and returns its extent,
     * marker position, indent depth, type and content start. The checks run in order: heading,
     * quote, bullet or task, numbered, and otherwise NONE.
     */
    public static BlockInfo parseBlockStart(String str, int start) {
        int newline = StringsKt.indexOf(str, '\n', start, false);
        int end = newline < 0 ? str.length() : newline;
        int markerPos = start;
        int indentWidth = 0;
        // Indent width counts a tab as 4 columns and a space as 1; depth is width / 4 rounded half
        // up, so 1 space gives depth 0, 2 or 4 spaces give 1, and 6 give 2.
        while (markerPos < end && (str.charAt(markerPos) == ' ' || str.charAt(markerPos) == '\t')) {
            indentWidth += str.charAt(markerPos) == '\t' ? 4 : 1;
            markerPos++;
        }
        int depth = (indentWidth + 2) / 4;
        // A heading needs 1 to 6 '#' at column 0 followed by a space or the line end. Content
        // starts after that space, clamped to end, and the hash count becomes the level; "#######"
        // and "#a" fall through.
        if (markerPos == start) {
            int hashes = 0;
            while (start + hashes < end && str.charAt(start + hashes) == '#') {
                hashes++;
            }
            if (1 <= hashes && hashes < 7) {
                int afterHashes = start + hashes;
                if (afterHashes == end || str.charAt(afterHashes) == ' ') {
                    return new BlockInfo(start, end, markerPos, 0, BlockType.HEADING, Math.min(afterHashes + 1, end), hashes, false, 128);
                }
            }
        }
        // A quote is a '>' after any indent, followed by a space or the line end.
        if (markerPos < end && str.charAt(markerPos) == '>') {
            int afterMarker = markerPos + 1;
            if (afterMarker == end || str.charAt(afterMarker) == ' ') {
                return new BlockInfo(start, end, markerPos, depth, BlockType.QUOTE, Math.min(markerPos + 2, end), 0, false, 192);
            }
        }
        // A bullet is '-', '*' or '+' followed by a space. A task also needs "[ ]", "[x]" or "[X]"
        // after that, then a space or the line end, and it is checked for any mark but a space. A
        // box holding anything else stays a plain bullet with content right after "- ".
        if (markerPos + 1 < end && StringsKt.contains("-*+", str.charAt(markerPos), false) && str.charAt(markerPos + 1) == ' ') {
            int contentStart = markerPos + 2;
            if (markerPos + 4 < end && str.charAt(contentStart) == '[') {
                int checkPos = markerPos + 3;
                if (StringsKt.contains(" xX", str.charAt(checkPos), false) && str.charAt(markerPos + 4) == ']') {
                    int afterBox = markerPos + 5;
                    if (afterBox == end || str.charAt(afterBox) == ' ') {
                        return new BlockInfo(start, end, markerPos, depth, BlockType.TASK, Math.min(markerPos + 6, end), 0, str.charAt(checkPos) != ' ', 64);
                    }
                }
                return new BlockInfo(start, end, markerPos, depth, BlockType.BULLET, contentStart, 0, false, 192);
            }
            return new BlockInfo(start, end, markerPos, depth, BlockType.BULLET, contentStart, 0, false, 192);
        }
        int digitEnd = markerPos;
        while (digitEnd < end) {
            boolean isDigit = true;
            if ('0' > str.charAt(digitEnd) || str.charAt(digitEnd) >= ':') {
                isDigit = false;
            }
            if (isDigit) {
                digitEnd++;
            } else {
                int digits = digitEnd - markerPos;
                // A numbered item is 1 to 9 digits, then '.' or ')', then a space, with content
                // after the space; "12. x" has content at 4. A line made only of digits leaves the
                // loop and returns NONE.
                if (1 <= digits && digits < 10 && digitEnd + 1 < end && (str.charAt(digitEnd) == '.' || str.charAt(digitEnd) == ')') && str.charAt(digitEnd + 1) == ' ') {
                    return new BlockInfo(start, end, markerPos, depth, BlockType.NUMBERED, digitEnd + 2, 0, false, 192);
                }
                return new BlockInfo(start, end, markerPos, depth, BlockType.NONE, markerPos, 0, false, 192);
            }
        }
        return new BlockInfo(start, end, markerPos, depth, BlockType.NONE, markerPos, 0, false, 192);
    }

    /**
     * Splits str at each '\n' into one BlockInfo per line. An empty string gives one empty line,
     * and a trailing newline adds an empty last line; for example, "a\n" gives [0, 1) and [2, 2).
     */
    public static ArrayList<BlockInfo> parseBlocks(String str) {
        ArrayList<BlockInfo> blocks = new ArrayList<>();
        int lineStart = 0;
        while (true) {
            BlockInfo blockInfo = parseBlockStart(str, lineStart);
            int end = blockInfo.end;
            blocks.add(blockInfo);
            if (end >= str.length()) {
                return blocks;
            }
            lineStart = end + 1;
        }
    }

    /**
     * Collects every [label](url) link in str, searching each line from its content start so list
     * or heading markers are not scanned. Each LinkInfo gets the extent from '[' to just after
     * ')', the label text, and the URL text between "](" and ")".
     */
    public static ArrayList<LinkInfo> findLinks(String str) {
        ArrayList<LinkInfo> links = new ArrayList<>();
        for (BlockInfo blockInfo : parseBlocks(str)) {
            int contentStart = blockInfo.contentStart;
            int end = blockInfo.end;
            ArrayList<int[]> inlineLinks = findInlineLinks(str, contentStart, end, findCodeSpans(contentStart, end, str));
            ArrayList<LinkInfo> blockLinks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inlineLinks, 10));
            for (int[] link : inlineLinks) {
                blockLinks.add(new LinkInfo(link[0], link[2], str.substring(link[0] + 1, link[1]), str.substring(link[1] + 2, link[2] - 1)));
            }
            links.addAll(blockLinks);
        }
        return links;
    }

    /**
     * Maps pos in the original text to the edited text. An edit ending before pos shifts it by
     * that edit's length change, and a pos strictly inside a replaced range goes to the end of the
     * replacement. An edit ending exactly at pos shifts it too, except a zero-length insertion
     * when isEod is true. Example: one insertion of "- " at 2 maps 2 to 4, or to 2 when isEod is
     * true.
     */
    public static int mapOffset(List<TextFragment> edits, int pos, boolean isEod) {
        int shift = 0;
        for (TextFragment edit : edits) {
            int editEnd = edit.start + edit.length;
            if (editEnd < pos || (editEnd == pos && (!isEod || edit.length != 0))) {
                shift += edit.replacement.length() - edit.length;
            } else if (edit.start <= pos && pos < editEnd) {
                return edit.replacement.length() + shift + edit.start;
            }
        }
        return pos + shift;
    }

    /**
     * Returns the length of the run of c starting at start; this is 0 when start is at the end or
     * not on c.
     */
    public static int countRunForward(String str, int start, char c) {
        int pos = start;
        while (pos < str.length() && str.charAt(pos) == c) {
            pos++;
        }
        return pos - start;
    }

    /**
     * Returns the length of the run of c ending just before start, counting back no further than
     * index 0.
     */
    public static int countRunBackward(String str, int start, char c) {
        int pos = start;
        while (pos > 0 && str.charAt(pos - 1) == c) {
            pos--;
        }
        return start - pos;
    }

    /**
     * Splits [start, end) at newlines and returns each line's range with surrounding whitespace
     * trimmed, leaving out lines that are empty after trimming. A newline past end is clipped to
     * end.
     */
    public static ArrayList<int[]> trimmedLineRanges(int start, int end, String str) {
        ArrayList<int[]> ranges = new ArrayList<>();
        while (true) {
            int lineEnd = StringsKt.indexOf(str, '\n', start, false);
            if (lineEnd < 0 || lineEnd > end) {
                lineEnd = end;
            }
            while (start < lineEnd && CharsKt.isWhitespace(str.charAt(start))) {
                start++;
            }
            int trimmedEnd = lineEnd;
            while (trimmedEnd > start && CharsKt.isWhitespace(str.charAt(trimmedEnd - 1))) {
                trimmedEnd--;
            }
            if (start < trimmedEnd) {
                ranges.add(new int[]{start, trimmedEnd});
            }
            if (lineEnd >= end) {
                return ranges;
            }
            start = lineEnd + 1;
        }
    }

    /**
     * Builds the full span list for str: one block-level span per line, where plain lines get
     * INDENT only when indented and not blank, followed by the inline spans of that line's
     * content. The syntax ranges gathered along the way are merged into MARKER spans appended
     * last.
     */
    public static ArrayList<MarkdownSpan> parseMarkers(String str) {
        ArrayList<MarkdownSpan> spans = new ArrayList<>();
        ArrayList<int[]> markers = new ArrayList<>();
        for (BlockInfo blockInfo : parseBlocks(str)) {
            BlockType blockType = blockInfo.type;
            int contentStart = blockInfo.contentStart;
            int end = blockInfo.end;
            boolean checked = blockInfo.checked;
            int markerPos = blockInfo.markerPos;
            int depth = blockInfo.depth;
            int start = blockInfo.start;
            // Cases are keyed by BlockType's ordinal, so reordering its constants changes which
            // span each block gets.
            switch (blockType.ordinal()) {
                case 0:
                    if (depth >= 1 && markerPos < end) {
                        spans.add(new MarkdownSpan(SpanType.INDENT, start, end, depth));
                    }
                    break;
                case 1:
                    spans.add(new MarkdownSpan(SpanType.HEADING, start, end, blockInfo.level));
                    break;
                case 2:
                    spans.add(new MarkdownSpan(SpanType.BULLET, start, end, depth));
                    break;
                case 3:
                    spans.add(new MarkdownSpan(SpanType.NUMBERED, start, end, depth));
                    break;
                case 4:
                    spans.add(new MarkdownSpan(SpanType.QUOTE, start, end, depth));
                    break;
                case 5:
                    spans.add(new MarkdownSpan(SpanType.TASK, start, end, depth));
                    // The checkbox span covers the three characters of "[x]" and carries 1 when
                    // checked; checked content with any text also gets a DONE span.
                    spans.add(new MarkdownSpan(SpanType.CHECKBOX, markerPos + 2, markerPos + 5, checked ? 1 : 0));
                    if (checked && contentStart < end) {
                        spans.add(new MarkdownSpan(SpanType.DONE, contentStart, end, 0));
                    }
                    break;
                default:
                    Failures.unreachable();
                    return null;
            }
            int kind = blockInfo.type.ordinal();
            // The marker covers the prefix from markerPos to contentStart. Tasks mark only the
            // bullet and its space because the box has its own CHECKBOX span, and plain lines get
            // no marker.
            if (kind != 0) {
                if (kind != 5) {
                    markers.add(new int[]{markerPos, contentStart});
                } else {
                    markers.add(new int[]{markerPos, markerPos + 2});
                }
            }
            parseInline(str, contentStart, end, spans, markers);
        }
        // Merge overlapping or touching marker ranges
        int[] current = null;
        // Merging assumes ranges ordered by start: a range starting no later than the current end
        // extends it, and otherwise the current range is emitted. Example: [0, 2), [2, 3), [5, 6)
        // give MARKER [0, 3) and [5, 6).
        for (Object o : CollectionsKt.sortedWith(markers, new OffsetComparator((byte) 13))) {
            int[] range = (int[]) o;
            if (current == null || range[0] > current[1]) {
                if (current != null) {
                    spans.add(new MarkdownSpan(SpanType.MARKER, current[0], current[1], 0));
                }
                // The range is copied so that widening current[1] does not change the array held
                // in markers.
                current = Arrays.copyOf(range, range.length);
            } else {
                current[1] = Math.max(current[1], range[1]);
            }
        }
        if (current != null) {
            spans.add(new MarkdownSpan(SpanType.MARKER, current[0], current[1], 0));
        }
        return spans;
    }

    /** Finds [label](url) links; each result holds the '[' position, the ']' position and the end after ')'. */
    public static ArrayList<int[]> findInlineLinks(String str, int pos, int end, ArrayList<int[]> codeSpans) {
        ArrayList<int[]> links = new ArrayList<>();
        while (pos < end) {
            char charAt = str.charAt(pos);
            // Escapes and code spans are stepped over whole, and a '[' that fails to make a link
            // advances pos by one character, so a later '[' can still start a link.
            if (charAt == '\\') {
                int next = pos + 1;
                if (next < end && StringsKt.contains("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~", str.charAt(next), false)) {
                    pos += 2;
                    continue;
                }
            }
            int[] link = null;
            int[] codeSpan = null;
            for (int[] span : codeSpans) {
                if (pos >= span[0] && pos < span[1]) {
                    codeSpan = span;
                    break;
                }
            }
            if (codeSpan != null) {
                pos = codeSpan[1];
            } else {
                findLink:
                {
                    if (charAt == '[') {
                        int labelStart = pos + 1;
                        int labelEnd = labelStart;
                        // The label runs to the first ']' outside escapes and code spans; a '['
                        // met first, or no ']' before end, means no link starts here.
                        while (labelEnd < end && str.charAt(labelEnd) != ']') {
                            char labelChar = str.charAt(labelEnd);
                            if (labelChar == '[') {
                                break findLink;
                            }
                            int[] innerSpan = null;
                            for (int[] span : codeSpans) {
                                if (labelEnd >= span[0] && labelEnd < span[1]) {
                                    innerSpan = span;
                                    break;
                                }
                            }
                            if (labelChar == '\\' && labelEnd + 1 < end
                                    && StringsKt.contains("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~", str.charAt(labelEnd + 1), false)) {
                                labelEnd += 2;
                            } else {
                                if (innerSpan != null) {
                                    labelEnd = innerSpan[1];
                                    continue;
                                }
                                labelEnd++;
                            }
                        }
                        int paren = labelEnd + 1;
                        // The '(' must follow the ']' immediately, and the label must not be
                        // empty.
                        if (paren < end && labelEnd != labelStart && str.charAt(paren) == '(') {
                            int urlStart = labelEnd + 2;
                            int schemeLength;
                            // http and https are accepted case-insensitively and their prefix
                            // length is noted. Any other scheme-like prefix rejects the link,
                            // while a target with no scheme is kept with a prefix length of 0.
                            if (StringsKt.startsWith(str, "https://", urlStart, true)) {
                                schemeLength = 8;
                            } else if (StringsKt.startsWith(str, "http://", urlStart, true)) {
                                schemeLength = 7;
                            } else {
                                // Other schemes are not accepted as link targets
                                TextPattern schemePattern = SCHEME_PATTERN;
                                if (schemePattern.pattern.matcher(str).useAnchoringBounds(false).useTransparentBounds(true)
                                        .region(urlStart, str.length()).lookingAt()) {
                                    break findLink;
                                }
                                schemeLength = 0;
                            }
                            int urlEnd = urlStart;
                            int depth = 0;
                            // The URL ends at the first ')' not matched by an earlier '(' inside
                            // it; whitespace, '<' or '>' on the way rejects the link. Example:
                            // "[a](b(c)d)" takes "b(c)d".
                            while (urlEnd < end) {
                                char urlChar = str.charAt(urlEnd);
                                if (CharsKt.isWhitespace(urlChar) || urlChar == '<' || urlChar == '>') {
                                    break findLink;
                                }
                                if (urlChar == '(') {
                                    depth++;
                                    urlEnd++;
                                    continue;
                                }
                                if (urlChar != ')') {
                                    urlEnd++;
                                    continue;
                                }
                                if (depth == 0) {
                                    break;
                                }
                                depth--;
                                urlEnd++;
                            }
                            if (urlEnd < end && urlEnd - urlStart > schemeLength) {
                                for (int[] span : codeSpans) {
                                    // A code span reaching into the "](url)" part also rejects the
                                    // link.
                                    if (span[0] <= urlEnd && labelEnd < span[1]) {
                                        break findLink;
                                    }
                                }
                                link = new int[]{pos, labelEnd, urlEnd + 1};
                            }
                        }
                    }
                }
                // pos jumps past a found link, so links never overlap.
                if (link != null) {
                    pos = link[2];
                } else {
                    pos++;
                }
                if (link != null) {
                    links.add(link);
                }
            }
        }
        return links;
    }

    public static String extractUrlAt(int start, int end, String str) {
        int lineStart = StringsKt.lastIndexOf(str, '\n', start - 1, false) + 1;
        int lineEnd = StringsKt.indexOf(str, '\n', start, false);
        if (lineEnd < 0) {
            lineEnd = str.length();
        }
        ArrayList<int[]> inlineLinks = findInlineLinks(str, lineStart, lineEnd, findCodeSpans(lineStart, lineEnd, str));
        int[] link = null;
        for (int[] candidate : inlineLinks) {
            if (candidate[0] <= start && end <= candidate[2]) {
                link = candidate;
                break;
            }
        }
        if (link != null) {
            String url = str.substring(link[1] + 2, link[2] - 1);
            return !StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true) ? "https://".concat(url) : url;
        }
        ArrayList<int[]> bareUrls = findBareUrls(lineStart, lineEnd, str);
        int[] bareUrl = null;
        for (int[] candidate : bareUrls) {
            if (candidate[0] <= start && end <= candidate[1]) {
                bareUrl = candidate;
                break;
            }
        }
        if (bareUrl == null) {
            return null;
        }
        String url = str.substring(bareUrl[0], bareUrl[1]);
        return StringsKt.startsWith(url, "www.", true) ? "https://".concat(url) : url;
    }

    /**
     * Finds bare URLs in [start, end) and returns their ranges in str. The pattern runs over the
     * substring, so match offsets are shifted by start; the end from range() is taken as
     * inclusive, hence the added 1.
     */
    public static ArrayList<int[]> findBareUrls(int start, int end, String str) {
        ArrayList<int[]> urls = new ArrayList<>();
        String substring = str.substring(start, end);
        TextPattern urlPattern = URL_PATTERN;
        if (substring.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + substring.length());
        }
        FindMatchFunction seed = new FindMatchFunction(urlPattern, substring, (byte) 0);
        NextMatchFunction next = NextMatchFunction.INSTANCE;
        MatchSequence sequence = new MatchSequence(seed, next);
        MatchIterator it = new MatchIterator(sequence);
        while (it.hasNext()) {
            RegexMatch match = (RegexMatch) it.next();
            int urlStart = match.range().start + start;
            int urlEnd;
            // Trailing punctuation and unbalanced closing brackets are not part of the URL
            for (urlEnd = match.range().end + start + 1; urlEnd > urlStart; urlEnd--) {
                // Example: a match ending in "x)." with no '(' in it loses the '.', then the ')',
                // while a ')' that closes a '(' inside the URL is kept.
                char charAt = str.charAt(urlEnd - 1);
                if ((charAt != ')' || countCharInRange(')', urlStart, urlEnd, str) <= countCharInRange('(', urlStart, urlEnd, str))
                        && (charAt != ']' || countCharInRange(']', urlStart, urlEnd, str) <= countCharInRange('[', urlStart, urlEnd, str))
                        && !StringsKt.contains(".,;:!?'\"*_", charAt, false)) {
                    break;
                }
            }
            int prefixLength = 4;
            if (!StringsKt.startsWith(str, "www.", urlStart, true)) {
                prefixLength = StringsKt.indexOf(str, "//", urlStart, false) + 2 - urlStart;
            }
            if (urlEnd - urlStart > prefixLength) {
                urls.add(new int[]{urlStart, urlEnd});
            }
        }
        return urls;
    }
}
