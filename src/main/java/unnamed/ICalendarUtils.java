/*
 * Reads and writes iCalendar text that holds a single VJOURNAL. buildJournal escapes the text
 * values and joins the property lines with CRLF. parseJournal reverses this: it normalizes line
 * breaks, unfolds continuation lines, finds the BEGIN and END:VJOURNAL pair and splits each line
 * between them into name, parameters and value. For each ordinary property only the first value is
 * kept and unescaped, while every CATEGORIES line is split on unescaped commas and added to one
 * list. Errors are raised as JournalException without being declared.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class ICalendarUtils {
    /**
     * The pattern matches a backslash and the one character after it, with line breaks included
     * because of DOT_MATCHES_ALL. unescape supplies the replacement.
     */
    public static final Regex UNESCAPE_PATTERN = new Regex("\\\\(.)", RegexOption.DOT_MATCHES_ALL);

    public static String escape(String text) {
        // getClass serves as a null check and throws NullPointerException for a null text.
        text.getClass();
        // Line breaks are normalized first, so CR and CRLF both end up as a backslash followed by
        // n. Backslashes are doubled before ; , and newline receive theirs, so the added
        // backslashes are not doubled again. For example, a;b becomes a\;b.
        String value = normalizeLineBreaks(text);
        value = StringsKt.replace(value, "\\", "\\\\", false);
        value = StringsKt.replace(value, ";", "\\;", false);
        value = StringsKt.replace(value, ",", "\\,", false);
        return StringsKt.replace(value, "\n", "\\n", false);
    }

    /**
     * Builds a full VCALENDAR holding one VJOURNAL. DTSTAMP, CREATED and LAST-MODIFIED all get the
     * same current UTC time. uid is escaped like the other texts, as parseJournal unescapes it.
     */
    public static String buildJournal(String uid, String summary, String description, List<String> categories) {
        // uid is not checked here but is rejected later, when escape calls getClass on it.
        summary.getClass();
        description.getClass();
        categories.getClass();
        List<String> lines = CollectionsKt.mutableListOf(new String[]{"BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//DavNotes Android//EN", "BEGIN:VJOURNAL"});
        // A single timestamp is taken, so DTSTAMP, CREATED and LAST-MODIFIED match exactly.
        String ts = currentUtcTimestamp();
        lines.add("UID:".concat(escape(uid)));
        lines.add("DTSTAMP:" + ts);
        lines.add("CREATED:" + ts);
        lines.add("LAST-MODIFIED:" + ts);
        lines.add("SUMMARY:" + escape(summary));
        // An empty description omits the line, and parseJournal then yields an empty string, so
        // both forms read back the same.
        if (description.length() > 0) {
            lines.add("DESCRIPTION:" + escape(description));
        }

        // An empty list omits CATEGORIES. Otherwise each item goes through the rule's transform
        // before the commas are inserted.
        if (!categories.isEmpty()) {
            TildeRule rule = new TildeRule((byte) 17);
            String categoryValue = CollectionsKt.joinToString(categories, ",", "", "", -1, "...", (Function1) rule);
            lines.add("CATEGORIES:" + categoryValue);
        }

        CollectionsKt.addAll(lines, CollectionsKt.listOf(new String[]{"END:VJOURNAL", "END:VCALENDAR"}));
        TildeRule rule = new TildeRule((byte) 16);
        // A final CRLF is appended, so the output ends with a line break after END:VCALENDAR.
        return CollectionsKt.joinToString(lines, "\r\n", "", "", -1, "...", (Function1) rule) + "\r\n";
    }

    public static String normalizeLineBreaks(String text) {
        // CRLF is replaced before a lone CR, so CRLF becomes one LF rather than two.
        String value = StringsKt.replace(text, "\r\n", "\n", false);
        return StringsKt.replace(value, "\r", "\n", false);
    }

    public static String currentUtcTimestamp() {
        // The pattern gives 16 characters: eight date digits, T, six time digits and Z.
        // Locale.ROOT keeps the output independent of the device locale.
        String pattern = "yyyyMMdd'T'HHmmss'Z'";
        Locale locale = Locale.ROOT;
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        TimeZone tz = TimeZone.getTimeZone("UTC");
        format.setTimeZone(tz);
        String timestamp = format.format(new Date());
        timestamp.getClass();
        return timestamp;
    }

    public static JournalEntry parseJournal(String text) {
        text.getClass();
        ArrayList<String> lines = unfoldLines(text);
        LineRange bounds = findJournalBounds(lines);
        int start = ((Number)bounds.start).intValue();
        int end = ((Number)bounds.end).intValue();
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        List<String> categories = new ArrayList<>();

        // subList(start + 1, end) excludes both marker lines. With BEGIN at index 3 and END at 9,
        // it reads indices 4 to 8.
        for (String line : lines.subList(start + 1, end)) {
            Property property = parseLine(line);
            String value = property.value;
            // parseLine has already upper-cased the name, so a lowercase categories line also
            // lands here.
            if (property.name.equals("CATEGORIES")) {
                List<String> parts = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                int i = 0;
                int length = value.length();

                // Split on unescaped commas; escape sequences are kept for unescape()
                while (i < length) {
                    char ch = value.charAt(i);
                    // A backslash that has a following character copies both characters and skips
                    // past them, so an escaped comma stays inside the item. A lone backslash at
                    // the end is appended as an ordinary character.
                    if (ch == '\\' && i + 1 < value.length()) {
                        int next = i + 2;
                        builder.append(value, i, next);
                        i = next;
                        continue;
                    } else if (ch == ',') {
                        parts.add(builder.toString());
                        builder.setLength(0);
                    } else {
                        builder.append(ch);
                    }

                    ++i;
                }

                // Example: the value a,,b\,c, gives the parts a, empty, b\,c and empty. The empty
                // parts are dropped and the two remaining items go to unescape.
                parts.add(builder.toString());
                List<String> nonEmpty = new ArrayList<>();

                for (String item : parts) {
                    if (!Intrinsics.areEqual(item, "")) {
                        nonEmpty.add(item);
                    }
                }

                List<String> unescaped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));

                for (String item : nonEmpty) {
                    unescaped.add(unescape(item));
                }

                CollectionsKt.addAll(categories, unescaped);
                // CATEGORIES never enters the values map, and each CATEGORIES line adds to the
                // list in order.
                continue;
            }

            String key = property.name;
            // For every other property only the first occurrence is kept, still escaped, and later
            // duplicates are ignored.
            if (!values.containsKey(key)) {
                values.put(key, value);
            }
        }

        String uid = values.get("UID");
        // A missing or empty UID is rejected. The other properties fall back to an empty string.
        if (uid != null && uid.length() != 0) {
            String summary = values.get("SUMMARY");
            if (summary == null) {
                summary = "";
            }

            String description = values.get("DESCRIPTION");
            if (description == null) {
                description = "";
            }

            // LAST-MODIFIED is returned as raw text without unescaping, unlike UID, SUMMARY and
            // DESCRIPTION.
            String updated = values.get("LAST-MODIFIED");
            if (updated == null) {
                updated = "";
            }

            String unescapedUid = unescape(uid);
            String unescapedSummary = unescape(summary);
            String unescapedDescription = unescape(description);
            return new JournalEntry(unescapedUid, unescapedSummary, unescapedDescription, categories, updated);
        } else {
            throw sneakyThrow(new JournalException("VJOURNAL mangler UID"));
        }
    }

    public static Property parseLine(String line) {
        line.getClass();
        int colon = -1;
        boolean inQuotes = false;
        int i = 0;

        // The first colon outside double quotes separates the name part from the value
        for (int length = line.length(); i < length; ++i) {
            char ch = line.charAt(i);
            if (ch == '"') {
                // Each double quote toggles the flag, so a colon inside a quoted parameter is
                // skipped. Example: for X;P="a:b":v the first colon is inside quotes, so the value
                // is v.
                inQuotes = !inQuotes;
            } else if (ch == ':' && !inQuotes) {
                colon = i;
                break;
            }
        }

        // A line without a colon outside quotes is rejected, and this includes a line whose quote
        // opens before the only colon.
        if (colon < 0) {
            throw sneakyThrow(new JournalException("ugyldig iCalendar-linje: " + line));
        } else {
            String head = line.substring(0, colon);
            // The name ends at the first semicolon. Everything after it stays unparsed in
            // rawParams, which is empty when there is no semicolon.
            int semi = StringsKt.indexOf(head, ';', 0, false);
            String name;
            if (semi < 0) {
                name = head;
            } else {
                name = head.substring(0, semi);
            }

            String rawParams;
            if (semi < 0) {
                rawParams = "";
            } else {
                rawParams = head.substring(semi + 1);
            }

            // The value is everything after the separating colon, including further colons, and it
            // is not unescaped here.
            String value = line.substring(colon + 1);
            // Only the name is upper-cased, and Locale.ROOT keeps the result independent of the
            // device locale.
            name = name.toUpperCase(Locale.ROOT);
            name.getClass();
            return new Property(name, rawParams, value);
        }
    }

    public static String unescape(String text) {
        text.getClass();
        TildeRule rule = new TildeRule((byte) 15);
        // Matches are replaced left to right without overlapping, so a doubled backslash is
        // consumed as one pair and does not escape the next character.
        return UNESCAPE_PATTERN.replace(text, (Function1) rule);
    }

    public static ArrayList<String> unfoldLines(String text) {
        text.getClass();
        String value = normalizeLineBreaks(text);
        ArrayList<String> lines = new ArrayList<>();
        String[] separators = new String[]{"\n"};

        // Lines starting with a space or tab continue the previous line
        for (String segment : StringsKt.split(value, separators, false, 0)) {
            // Empty segments, such as those from blank lines or a trailing newline, are skipped. A
            // continuation segment that comes before any line exists is kept as a line of its own,
            // with its leading blank.
            if (!StringsKt.startsWith(segment, " ", false) && !StringsKt.startsWith(segment, "\t", false) || lines.isEmpty()) {
                if (segment.equals("")) {
                    continue;
                }

                lines.add(segment);
                continue;
            }

            int lastIndex = lines.size() - 1;
            Object last = CollectionsKt.last(lines);

            // Only the one leading space or tab is removed, so further blanks belong to the
            // content. Example: SUMMARY:Hel followed by the segment " lo" gives SUMMARY:Hello.
            String continued = segment.substring(1);
            lines.set(lastIndex, last + continued);
        }

        return lines;
    }

    /**
     * Replaces node.value, which must be an iterable of property lines, with a new list of the
     * lines whose upper-cased name is not in names. names must therefore be given in upper case to
     * match. Each line is parsed, so a line without a colon throws.
     */
    public static final void removeProperties(Wrapper node, String... names) {
        Iterable properties = (Iterable)node.value;
        ArrayList kept = new ArrayList<>();

        for (Object line : properties) {
            String propertyName = parseLine((String)line).name;
            if (ArraysKt.indexOf(names, propertyName) < 0) {
                kept.add(line);
            }
        }

        node.value = kept;
    }

    public static LineRange findJournalBounds(ArrayList<String> lines) {
        int size = lines.size();
        // start counts the lines before the first BEGIN:VJOURNAL, compared without regard to case,
        // and becomes -1 when there is none.
        int start = 0;
        int index = 0;
        int end;

        while (true) {
            end = -1;
            if (index >= size) {
                start = -1;
                break;
            }

            String line = lines.get(index);
            index++;
            String upper = line.toUpperCase(Locale.ROOT);
            upper.getClass();
            if (upper.equals("BEGIN:VJOURNAL")) {
                break;
            }

            start++;
        }

        if (start >= 0) {
            // The remaining lines after start are searched for the first END:VJOURNAL, ignoring
            // case. found stays null when none matches.
            Iterator iterator = zr0.A(start + 1, lines.size()).iterator();
            Object found;
            String upper;
            do {
                an0 progression = (an0)iterator;
                if (!progression.h) {
                    found = null;
                    break;
                }

                found = progression.next();
                upper = lines.get(((Number)found).intValue()).toUpperCase(Locale.ROOT);
                upper.getClass();
            } while (!upper.equals("END:VJOURNAL"));

            Integer match = (Integer)found;
            if (match != null) {
                end = match;
            }
        }

        // Both markers are required, and a BEGIN with no END after it raises the same error as a
        // missing BEGIN. Example: BEGIN:VCALENDAR, BEGIN:VJOURNAL, UID:x, END:VJOURNAL gives start
        // 1 and end 3.
        if (start >= 0 && end >= 0) {
            Integer startIndex = start;
            Integer endIndex = end;
            return new LineRange(startIndex, endIndex);
        } else {
            throw sneakyThrow(new JournalException("objektet indeholder ingen VJOURNAL"));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
