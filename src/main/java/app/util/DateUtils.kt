/*
 * Formats and parses date strings for a set of named patterns, keeping a GMT and a device-zone
 * SimpleDateFormat per pattern for the current default locale. Public conversions go through
 * parseDate and formatDate, which fetch formats with getFormat. refreshFormats runs first on those
 * paths, so a locale change rebuilds the cache before any lookup. The companion helpers build
 * their own formats and compare at day level in the default time zone. Relative checks such as
 * isWithinDaysAhead turn millisecond gaps from the system clock into fractional days.
 */
package app.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import timber.log.Timber

open class DateUtils(private val context: Context) {

    /**
     * An entry built with realPattern false has no usable pattern string and is left out of the
     * format cache. MDYHM is the only such entry, and getFormat swaps it for a concrete 12- or
     * 24-hour pattern.
     */
    enum class DatePattern(val pattern: String, private val realPattern: Boolean = true) {
        SERVER_DEFAULT("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        SERVER_DATE_ONLY("yyyy-MM-dd"),
        MD("MMM dd"),
        D("dd"),
        DM("dd MMM"),
        MDY("MMM dd, yyyy"),
        HM("HH:mm"),
        HMA("h:mm a"),
        MDYHM("", false),
        MDYHM12("MMM dd, yyyy, hh:mm a"),
        MDYHM24("MMM dd, yyyy, HH:mm"),
        Y("yyyy"),
        EMD("EEE, MMM d"),
        Mnumber_DY("M/dd/yyyy"),
        EEEEMMMMdyyyy("EEEE, MMMM d, yyyy"),
        YMDHMS24("yyyy:MM:dd HH:mm:ss");

        val isRealPattern
            get() = realPattern
    }

    private var locale: Locale? = null
    /**
     * Holds one pair of formats per real pattern, built with the locale stored in locale. The
     * non-null lookup in getFormat relies on every real pattern being present here.
     */
    private var formatCache: Map<DatePattern, DateUtils.GmtSimpleDateFormat> = LinkedHashMap()
        private set

    data class GmtSimpleDateFormat(val gmtFormat: SimpleDateFormat, val noGmtFormat: SimpleDateFormat)

    init {
        /**
         * Filling the cache at construction lets getFormat find entries even before a method that
         * refreshes has run.
         */
        refreshFormats()
    }

    /**
     * Parses with one pattern and zone, then formats with another, and returns null when the input
     * is null or doesn't parse. For example, a server time of 12:00 read with isFromDateGMT true
     * comes out as 13:00 when formatted with isToDateGMT false in a default zone of GMT+1.
     */
    private fun convertDate(
        strDate: String?,
        fromPattern: DatePattern,
        isFromDateGMT: Boolean,
        toPattern: DatePattern,
        isToDateGMT: Boolean
    ): String? {
        refreshFormats()
        val date: Date = parseDate(strDate, fromPattern, isFromDateGMT) ?: return null
        return formatDate(date, toPattern, isToDateGMT)
    }

    /**
     * The GMT variant reads and writes clock times as GMT, while the other keeps
     * SimpleDateFormat's default time zone.
     */
    private fun createFormat(pattern: String, isGMT: Boolean): SimpleDateFormat {
        val simpleSDF = SimpleDateFormat(pattern, locale)
        if (isGMT) {
            val timeZone = TimeZone.getTimeZone("GMT")
            simpleSDF.setTimeZone(timeZone)
        }
        return simpleSDF
    }

    private fun formatDate(date: Date?, pattern: DatePattern, isGMT: Boolean): String? {
        refreshFormats()
        val format = getFormat(pattern, isGMT)
        date?.let { return format.format(it) }
        return null
    }

    private fun getFormat(pattern: DatePattern, isGMT: Boolean): SimpleDateFormat {

        val newPattern = when (pattern) {
            // Picks the 24-hour or 12-hour variant from the device setting on every call, so the
            // choice follows a settings change without rebuilding the cache.
            DateUtils.DatePattern.MDYHM -> if (android.text.format.DateFormat.is24HourFormat(context)) DateUtils.DatePattern.MDYHM24 else DateUtils.DatePattern.MDYHM12
            else -> pattern
        }

        return formatCache[newPattern]!!.run {
            if (isGMT) {
                gmtFormat
            } else {
                noGmtFormat
            }
        }
    }

    // Rebuilds the cached formats whenever the default locale changes
    private fun refreshFormats() {
        // Compares by reference, so the cache is rebuilt whenever Locale.getDefault returns a
        // different instance.
        if (Locale.getDefault() !== locale) {
            locale = Locale.getDefault()
            formatCache = DateUtils.DatePattern.values().filter { it.isRealPattern }.associateWith {
                DateUtils.GmtSimpleDateFormat(
                    createFormat(
                        it.pattern,
                        true
                    ), createFormat(it.pattern, false)
                )
            }
        }
    }

    private fun parseDate(strDate: String?, pattern: DatePattern, isGMT: Boolean): Date? {
        var date: Date? = null
        refreshFormats()

        // Both ParseException and runtime failures are logged at debug level and leave date null.
        // Callers therefore see null for bad input as well as for null input.
        try {
            val sdf = getFormat(pattern, isGMT)
            if (strDate != null) {
                date = sdf.parse(strDate)
            }
        } catch (pe: ParseException) {
            Timber.d(pe, "Unable to parse date [%s]", strDate)
        } catch (re: RuntimeException) {
            Timber.d(re, "Unable to parse date")
        }
        return date
    }

    /**
     * Reads the string as yyyy-MM-dd in the default time zone, which gives local midnight of that
     * day.
     */
    open fun parseDateOnly(strServerDate: String?, isDateOnly: Boolean): Date? = parseDate(strServerDate, DateUtils.DatePattern.SERVER_DATE_ONLY, false)


    open fun getNowString(): String {
        // The public one-argument formatDate writes SERVER_DEFAULT in GMT. Date() is non-null, so
        // the formatted result is non-null.
        return formatDate(Date())!!
    }


    open fun convertServerToPattern(datePattern: DatePattern, strServerDate: String?): String? {
        return convertDate(
            strServerDate,
            DateUtils.DatePattern.SERVER_DEFAULT,
            true,
            datePattern,
            false
        )
    }


    /**
     * Works like convertServerToPattern, but the caller decides whether the server string is read
     * as GMT.
     */
    open fun convertServerToPatternGmt(datePattern: DatePattern, strServerDate: String?, fromGMT: Boolean): String? {
        return convertDate(strServerDate, DateUtils.DatePattern.SERVER_DEFAULT, fromGMT, datePattern, false)
    }

    open fun formatWithPattern(datePattern: DatePattern, serverDate: Date?) : String? {
        return formatDate(serverDate, datePattern, false)
    }

    open fun convertDatePattern(
        fromDatePattern: DatePattern,
        toDatePattern: DatePattern,
        strServerDate: String?,
        fromGMT: Boolean,
        toGMT: Boolean
    ): String? {
        return convertDate(
            strServerDate,
            fromDatePattern,
            fromGMT,
            toDatePattern,
            toGMT
        )
    }

    open fun getTodayDateString(): String? {
        return formatDateOnly(Date())
    }

    open fun formatDateOnly(date: Date): String? {
        refreshFormats()
        return formatDate(date, DateUtils.DatePattern.SERVER_DATE_ONLY, false)
    }

    open fun formatDate(date: Date?): String? {
        refreshFormats()
        return formatDate(date, DateUtils.DatePattern.SERVER_DEFAULT, true)
    }

    open fun getNowServerDate(): String {
        return formatDate(Date())!!
    }

    /**
     * Writes SERVER_DEFAULT in the default time zone, not in GMT as the one-argument formatDate
     * does.
     */
    open fun formatServerDate(date: Date): String {
        refreshFormats()
        return formatDate(
            date,
            DateUtils.DatePattern.SERVER_DEFAULT,
            false
        )!!
    }

    open fun daysBetween(date1: Date, date2: Date): Int {
        // Divides the millisecond gap by a day's length as a float and truncates toward zero, so
        // argument order doesn't matter. A 36-hour gap gives 1.5, then 1.
        return Math.abs(Math.abs((date1.time - date2.time) / (1000f * 60 * 60 * 24)).toInt())
    }

    open fun isWithinDaysAhead(date: Date, days: Int): Boolean {
        //	Both dates should be in GMT (unix times are timezone agnostic, essentially)
        val now = (System.currentTimeMillis())
        val difference = date.time - now

        // For example, a date 36 hours ahead gives 1.5, which falls inside the window when days is
        // 2.
        val daysBetweenDates = difference / (1000f * 60 * 60 * 24)

        // Both bounds are strict, so a date at or before now, or exactly days ahead, returns
        // false.
        return daysBetweenDates < days && daysBetweenDates > 0
    }


    open fun isToday(date: String?): Boolean {

        if (date == null) {
            return false
        }

        // The string must parse as yyyy-MM-dd or the !! throws. Both sides are rendered with the
        // same full-date pattern in the default zone, so only the calendar day is compared.
        val todaySring = formatDate(
            parseDateOnly(date, true)!!,
            DatePattern.EEEEMMMMdyyyy,
            false
        )
        val truncatedToday = truncateToDay(Date())

        return formatDate(
            truncatedToday!!,
            DateUtils.DatePattern.EEEEMMMMdyyyy,
            false
        ) == todaySring
    }

    open fun isWithinRange(date: Date, endDate: Date, startDate: Date): Boolean {
        // startDate is inclusive, and the end bound is pushed one day (86400000 ms) past endDate.
        // An endDate at midnight therefore still includes times on that day.
        return date >= startDate && date <= Date(endDate.time + 86400000)
    }

    open fun isWithinDaysAgo(date: Date, days: Int): Boolean {
        //  Both dates should be in GMT (unix times are timezone agnostic, essentially)
        val now = (System.currentTimeMillis())
        val difference = now - date.time

        val daysBetweenDates = difference / (1000f * 60 * 60 * 24)

        // Unlike isWithinDaysAhead, the upper bound here is inclusive: a date exactly days ago
        // still counts, while one at or after now does not.
        return daysBetweenDates <= days && daysBetweenDates > 0
    }

    open fun isFuture(date: Date) : Boolean {
        // Returns true only for dates more than 24 hours ahead of now, so a time within that
        // margin is not counted as future.
        return date.time > System.currentTimeMillis() + 1000f * 60 * 60 * 24
    }

    open fun isPast(date: Date) : Boolean {
        return date.time < System.currentTimeMillis()
    }

    open fun isSameMonth(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance();
        val cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Uses default-zone calendars, so two instants near a month boundary can compare
        // differently under another zone.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * Any other length is tried as SERVER_DEFAULT. Both patterns are read as GMT, so a date-only
     * value becomes GMT midnight.
     */
    open fun parseServerDateAuto(strServerDate: String?): Date? {
        if (strServerDate == null) return null
        //  A date-only value ("yyyy-MM-dd") is 10 characters long
        return parseDate(strServerDate, if (strServerDate?.length == "2000-01-16".length) DatePattern.SERVER_DATE_ONLY else DatePattern.SERVER_DEFAULT, true)

    }
    /**
     * These helpers don't use the instance cache; the parsers build a new SimpleDateFormat with
     * the default locale on each call.
     */
    companion object {
        @JvmStatic
        fun parseSimpleDate(strSimpleDate: String?): Date? {
            var date: Date? = null

            try {
                if (strSimpleDate != null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val timeZone = TimeZone.getTimeZone("GMT")
                    sdf.setTimeZone(timeZone)
                    // parse reads from the start of the string and ignores trailing text. A full
                    // server timestamp therefore also parses, to its date at GMT midnight.
                    date = sdf.parse(strSimpleDate)
                }
            } catch (pe: ParseException) {
                Timber.d(pe, "Unable to parse server date [%s]", strSimpleDate)
            } catch (re: RuntimeException) {
                Timber.d(re, "Unable to parse server date")
            }

            return date
        }

        fun truncateToDay(date: Date?): Date? {
            if (date == null) return null
            // Rebuilds a calendar from year, month and day only, so the hour and smaller fields
            // are zero, giving midnight in the default time zone.
            val cal = GregorianCalendar().apply { time = date }
            return GregorianCalendar(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE)
            ).time
        }

        fun daysFromNow(date: Date): Int {
            val now = (System.currentTimeMillis())
            // Gives the absolute number of whole days between date and now, truncated. A gap of 47
            // hours in either direction gives 1.
            return abs(((date.time - now) / (1000f * 60 * 60 * 24)).toInt())
        }

        fun parseServerDateTime(strSimpleDate: String?): Date? {
            var date: Date? = null

            try {
                if (strSimpleDate != null) {
                    // The pattern has no milliseconds, and trailing text such as ".000Z" is
                    // ignored by parse, so full server timestamps still read as GMT.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val timeZone = TimeZone.getTimeZone("GMT")
                    sdf.setTimeZone(timeZone)
                    date = sdf.parse(strSimpleDate)
                }
            } catch (pe: ParseException) {
                Timber.d(pe, "Unable to parse server date [%s]", strSimpleDate)
            } catch (re: RuntimeException) {
                Timber.d(re, "Unable to parse server date")
            }

            return date
        }

        fun isSameDay(current: Date?, fromSelection: Date?): Boolean {
            // A null current gives false. A null fromSelection truncates to null, which no date
            // equals, so that case is false too.
            return current?.let {truncateToDay(it)?.equals(truncateToDay(fromSelection))}?:false
        }

    }
}
