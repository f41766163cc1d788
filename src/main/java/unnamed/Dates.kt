package unnamed

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A heading of the notes list: how far back its notes' date lies. */
sealed class dw

/** Today (or later). */
class bw private constructor() : dw() {
    companion object {
        @JvmField val a = bw()
    }
}

/** Yesterday. */
class cw private constructor() : dw() {
    companion object {
        @JvmField val a = cw()
    }
}

/** Two to six days ago. */
class yv private constructor() : dw() {
    companion object {
        @JvmField val a = yv()
    }
}

/** No date. */
class aw private constructor() : dw() {
    companion object {
        @JvmField val a = aw()
    }
}

/** A month of year a (b: Calendar's zero-based month), a week ago or earlier. */
data class zv(@JvmField val a: Int, @JvmField val b: Int) : dw()

/** The date helpers' state: the formats made so far, by skeleton, zone and locale. */
class ew {
    @JvmField val formats = HashMap<String, DateFormat>()
}

/** The date helpers of the notes list. */
object fw {
    @JvmField val a = ew()

    /** Calendar days in zone from date to now (0: the same day, 1: yesterday; negative: later). */
    @JvmStatic
    fun a(date: Date, now: Date, zone: TimeZone): Int {
        val id = zone.toZoneId()
        return ChronoUnit.DAYS.between(date.toInstant().atZone(id).toLocalDate(), now.toInstant().atZone(id).toLocalDate()).toInt()
    }

    /** The locale's format for a skeleton such as "yMMMM", in zone. */
    @JvmStatic
    fun c(skeleton: String, zone: TimeZone, locale: Locale): DateFormat =
        a.formats.getOrPut("$skeleton ${zone.id} $locale") {
            SimpleDateFormat(GetBestDateTimePattern.INSTANCE.invoke(locale, skeleton) as String, locale).apply { timeZone = zone }
        }

    /** Date and time. */
    @JvmStatic
    fun d(date: Date): String = c("yMMMdjm", TimeZone.getDefault(), Locale.getDefault()).format(date)

    /** An iCalendar UTC time (LAST-MODIFIED: 20260801T120000Z) as a date, or null. */
    @JvmStatic
    fun e(text: String): Date? = try {
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    } catch (e: ParseException) {
        null
    }

    /** date as seen from now: the time on the same day, else the day (with the year when another). */
    @JvmStatic
    fun f(date: Date, now: Date): String {
        val zone = TimeZone.getDefault()
        val days = a(date, now, zone)
        val sameYear = date.toInstant().atZone(zone.toZoneId()).year == now.toInstant().atZone(zone.toZoneId()).year
        return c(if (days == 0) "jm" else if (sameYear) "MMMd" else "yMMMd", zone, Locale.getDefault()).format(date)
    }
}
