package app.assignee2

import android.content.Context
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// WARNING: SimpleDateFormat is NOT thread safe! Use synchronization if needed.
class DateFormatter {

    /** One day in milliseconds, used to check whether a date lies before the same time tomorrow.  */
    private val oneDayInMillis: Float

    /**
     * Date format used for parsing/formatting dates to/from the server.
     * TODO: not thread safe, could cause weird issues if we parse and format from multiple threads.
     */
    private var serverDateFormat: SimpleDateFormat? = null

    /**
     * Date format used for parsing/formatting dates by iso standart format "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
     * TODO: not thread safe, could cause weird issues if we parse and format from multiple threads.
     */
    private var isoDateFormat: SimpleDateFormat? = null

    /**
     * Date format used for parsing/formatting dates by machine readeble date format yyyy-MM-dd (Without Time Component).
     * TODO: not thread safe, could cause weird issues if we parse and format from multiple threads.
     */
    private var dateFormat: SimpleDateFormat? = null

    /** Display formats, regenerated when the locale changes  */
    private var monthDayFormat: SimpleDateFormat? = null
    private var monthDayYearFormat: SimpleDateFormat? = null
    private var monthDayYearTimeAmPmFormat: SimpleDateFormat? = null
    private var yearFormat: SimpleDateFormat? = null
    private var monthDayYearTime24Format: SimpleDateFormat? = null
    private var timeFormat24: SimpleDateFormat? = null
    private var timeFormatAmPm: SimpleDateFormat? = null
    private var weekdayMonthDayFormat: SimpleDateFormat? = null

    /** Cached locale, used to determine if we should rebuild format strings  */
    private var locale: Locale? = null

    init {
        // 86,400,000 ms, held as a Float because of the float factor.
        oneDayInMillis = 24 * 60 * 60 * 1000.toFloat()
        // Builds the date formats
        updateFormatters()
    }

    fun formatServerDate(date: Date): String {
        updateFormatters() // makes sure formatters are up to date (based on locale)
        return serverDateFormat!!.format(date)
    }

    /**
     * Rebuilds the format elements that rely on the locale whenever the
     * default locale instance has changed (or on the first call).
     */
    private fun updateFormatters() {
        val currentLocale = Locale.getDefault()
        // This is an identity check, so a different but equal Locale instance still rebuilds every
        // format.
        if (currentLocale === locale) {
            // Nothing to do, formats are still up to date
            return
        }
        // Server and iso dates are always handled in GMT.
        locale = currentLocale
        // 'Z' is quoted, so it is matched as a literal and no offset is read. The GMT zone set
        // below is what makes parse and format treat these timestamps as UTC.
        serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

        serverDateFormat!!.timeZone = TimeZone.getTimeZone("GMT")
        isoDateFormat!!.timeZone = TimeZone.getTimeZone("GMT")
        // Display formats take the default time zone when they are built. They are rebuilt only
        // when the locale changes, not when the zone does.
        monthDayFormat = SimpleDateFormat("MMM dd", locale)
        monthDayYearFormat = SimpleDateFormat("MMM dd, yyyy", locale)
        monthDayYearTimeAmPmFormat =
                SimpleDateFormat("MMM dd, yyyy, hh:mm a", locale)
        monthDayYearTime24Format =
                SimpleDateFormat("MMM dd, yyyy, HH:mm", locale)
        timeFormat24 = SimpleDateFormat("HH:mm", locale)
        timeFormatAmPm = SimpleDateFormat("h:mm a", locale)
        yearFormat = SimpleDateFormat("yyyy", locale)
        weekdayMonthDayFormat = SimpleDateFormat("EEE, MMM d", locale)
    }

    /**
     * Null input gives null. Parse failures and runtime errors are logged and also give null
     * instead of throwing.
     */
    private fun parseServerDateSafely(strServerDate: String?): Date? {
        updateFormatters() // makes sure formatters are up to date (based on locale)
        try {
            return if (strServerDate == null) null else serverDateFormat!!.parse(strServerDate)
        } catch (pe: ParseException) {
            Logger.error(pe, "Unable to parse server date [%s]", strServerDate)
            return null
        } catch (re: RuntimeException) {
            Logger.error(re, "Unable to parse server date")
            return null
        }
    }

    fun formatCurrentDate(): String {
        return formatServerDate(Date())
    }

    /**
     * Returns null when the string is null or does not parse.
     */
    fun formatServerDateString(dateFormat:DateFormatStyle, strServerDate: String?,context: Context?):String? {
        val date = parseDate (strServerDate)
        return formatDate(dateFormat,date,context)
    }

    fun formatDate(dateFormat:DateFormatStyle,serverDate: Date?,context: Context?):String?{
        updateFormatters() // makes sure formatters are up to date (based on locale)

        val outputFormat = when (dateFormat) {
            DateFormatStyle.MDY -> monthDayYearFormat
            DateFormatStyle.Y -> yearFormat
            // Picks 24-hour or am/pm from the user's system setting for this context.
            DateFormatStyle.MDYHM -> if (android.text.format.DateFormat.is24HourFormat(context)
            ) monthDayYearTime24Format else monthDayYearTimeAmPmFormat
            DateFormatStyle.MD -> monthDayFormat
            DateFormatStyle.EMD -> weekdayMonthDayFormat
            DateFormatStyle.HM -> timeFormat24
            DateFormatStyle.HMA -> timeFormatAmPm
        }

        // Returns null when the date is null.
        return if (serverDate == null || outputFormat == null) null else outputFormat.format(serverDate)

    }

    fun formatIsoDate(date: Date?):String{
        updateFormatters() // makes sure formatters are up to date (based on locale)

        return isoDateFormat!!.format(date)
    }

    /**
     * A date exactly one day ahead returns false, and any past date returns true.
     */
    fun isWithinNextDay(date: Date): Boolean {
        // timestamp of date, [right now] + [1 day]
        return date.time < System.currentTimeMillis() + oneDayInMillis.toLong()
    }

    fun parseDate(strServerDate: String?): Date? {
        return parseServerDateSafely(strServerDate)
    }

    /**
     * Behaves the same as parseDate.
     */
    fun parseDateOrNull(strServerDate: String?): Date? {
        return parseServerDateSafely(strServerDate)
    }

    enum class DateFormatStyle {MD, MDY, HM, HMA, MDYHM, Y,EMD}
}
