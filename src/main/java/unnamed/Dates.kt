package unnamed

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The date helpers the editor uses (the list issue writes them in full, with the notes list's
 * headings): e reads an iCalendar UTC time, d shows a date and time.
 */
object fw {
    /** An iCalendar UTC time (LAST-MODIFIED: 20260801T120000Z) as a date, or null. */
    @JvmStatic
    fun e(text: String): Date? = try {
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    } catch (e: ParseException) {
        null
    }

    /** Date and time. */
    @JvmStatic
    fun d(date: Date): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
}
