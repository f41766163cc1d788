package unnamed

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A heading of the notes list: how far back its notes' date lies. */
sealed class DateBucket

/** Today (or later). */
class Today private constructor() : DateBucket() {
    companion object {
        @JvmField val INSTANCE = Today()
    }
}

/** Yesterday. */
class Yesterday private constructor() : DateBucket() {
    companion object {
        @JvmField val INSTANCE = Yesterday()
    }
}

/** Two to six days ago. */
class ThisWeek private constructor() : DateBucket() {
    companion object {
        @JvmField val INSTANCE = ThisWeek()
    }
}

/** No date. */
class NoDate private constructor() : DateBucket() {
    companion object {
        @JvmField val INSTANCE = NoDate()
    }
}

/** A month of a year (month: Calendar's zero-based month), a week ago or earlier. */
data class MonthBucket(@JvmField val year: Int, @JvmField val month: Int) : DateBucket()

/** The date helpers' state: the formats made so far, by skeleton, zone and locale. */
class DateFormats {
    @JvmField val formats = HashMap<String, DateFormat>()
}

/** The date helpers of the notes list. */
object Dates {
    @JvmField val cache = DateFormats()

    /** Calendar days in zone from date to now (0: the same day, 1: yesterday; negative: later). */
    @JvmStatic
    fun daysBetween(date: Date, now: Date, zone: TimeZone): Int {
        val id = zone.toZoneId()
        return ChronoUnit.DAYS.between(date.toInstant().atZone(id).toLocalDate(), now.toInstant().atZone(id).toLocalDate()).toInt()
    }

    /** The locale's format for a skeleton such as "yMMMM", in zone. */
    @JvmStatic
    fun format(skeleton: String, zone: TimeZone, locale: Locale): DateFormat =
        cache.formats.getOrPut("$skeleton ${zone.id} $locale") {
            SimpleDateFormat(GetBestDateTimePattern.INSTANCE.invoke(locale, skeleton) as String, locale).apply { timeZone = zone }
        }

    /** Date and time. */
    @JvmStatic
    fun dateTime(date: Date): String = format("yMMMdjm", TimeZone.getDefault(), Locale.getDefault()).format(date)

    /** An iCalendar UTC time (LAST-MODIFIED: 20260801T120000Z) as a date, or null. */
    @JvmStatic
    fun parseUtc(text: String): Date? = try {
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    } catch (e: ParseException) {
        null
    }

    /** date as seen from now: the time on the same day, else the day (with the year when another). */
    @JvmStatic
    fun timeOrDay(date: Date, now: Date): String {
        val zone = TimeZone.getDefault()
        val days = daysBetween(date, now, zone)
        val sameYear = date.toInstant().atZone(zone.toZoneId()).year == now.toInstant().atZone(zone.toZoneId()).year
        return format(if (days == 0) "jm" else if (sameYear) "MMMd" else "yMMMd", zone, Locale.getDefault()).format(date)
    }
}
