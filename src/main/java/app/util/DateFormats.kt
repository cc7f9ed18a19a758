/*
 * Turns a date-only string into a full UTC timestamp string. The companion holds two lazily built
 * SimpleDateFormat instances, both set to GMT, and toServerDate parses with the simple pattern,
 * then formats the result with the server pattern.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Provides utils to convert between different date formats
 */
class DateFormats {
  companion object {

    private val serverFormat by lazy { createServerFormat() }

    private val simpleFormat by lazy { createSimpleFormat() }

    private val serverFormatter: SimpleDateFormat
      get() = serverFormat

    private val simpleFormatter: SimpleDateFormat
      get() = simpleFormat

    private fun createServerFormat(): SimpleDateFormat {
      val serverFormat = SimpleDateFormat(DateFormatPattern.SERVER.format)
      // GMT is needed because the server pattern writes a literal 'Z' instead of the real zone, so
      // the time it prints must already be in UTC.
      serverFormat.timeZone = TimeZone.getTimeZone("GMT")
      return serverFormat
    }

    private fun createSimpleFormat(): SimpleDateFormat {
      val simpleFormat = SimpleDateFormat(DateFormatPattern.SIMPLE.format)
      simpleFormat.timeZone = TimeZone.getTimeZone("GMT")
      return simpleFormat
    }

    /**
     * @param simpleDate in 'yyyy-MM-dd' format
     * @return Date in 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' format
     */
    fun toServerDate(simpleDate: String?): String? {
      if (simpleDate.isNullOrEmpty()) {
        return null
      }
      // The parsed day starts at midnight GMT, so every result ends in T00:00:00.000Z; text whose
      // start does not parse as yyyy-MM-dd makes parse throw ParseException.
      return serverFormatter.format(simpleFormatter.parse(simpleDate))
    }
  }

  private enum class DateFormatPattern private constructor(val format: String) {
    SERVER("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    SIMPLE("yyyy-MM-dd")
  }
}
