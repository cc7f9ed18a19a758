/*
 * Builds a key for natural ordering. The text is lowercased, and each run of digits has its
 * leading zeros stripped and becomes three letters per digit, giving place and value. A longer
 * number therefore sorts after a shorter one, for example "file12" becomes "file0abbaac0" and
 * sorts after "file9", which becomes "file0aaj0". The key is computed once at construction and
 * compared as a plain string.
 */
package app.assignee2

import java.util.Locale

class NaturalSortKey(val original: String) : Comparable<NaturalSortKey> {

  private lateinit var converted: String

  init {
    convert()
  }

  private fun stripLeadingZeros(_number: String): String {
    var number = _number
    while (number.isNotEmpty() && number[0] == '0') {
      number = number.removePrefix("0")
    }
    return number
  }

  private fun encodeDigit(power: Int, digit: Int): String {
    return if (power > 26 * 26) {
      "zz" + ('a'.code + digit).toChar()
    } else "" + ('a'.code + power / 26).toChar() + ('a'.code + power % 26).toChar() + ('a'.code + digit).toChar()
  }

  private fun encodeDigits(digits: String): String {
    if ("0" == digits)
      return "a"
    val sb = StringBuilder()
    for (i in digits.indices) {
      val digit = digits[i].toString().toInt()
      sb.append(encodeDigit(digits.length - i - 1, digit))
    }
    return sb.toString()
  }

  private fun convert() {
    converted = original.lowercase(Locale.ROOT)
    if (original.isEmpty()) {
      return
    }
    val charset = Charsets.UTF_8
    var result = String(converted.toByteArray(charset), charset)
    // Matches are replaced from last to first so that each replacement leaves the ranges of
    // earlier matches at their original indices.
    val matcher = digitsPattern.findAll(converted).toList().asReversed()
    for (digits in matcher) {
      val stripped = stripLeadingZeros(digits.value)
      // A run of only zeros strips to empty and encodes as "00", so "0" and "000" produce the same
      // key.
      val encoded = '0'.toString() + encodeDigits(stripped) + '0'
      result = result.replaceRange(digits.range, encoded)
    }
    converted = result
  }

  override operator fun compareTo(other: NaturalSortKey): Int {
    return converted.compareTo(other.converted)
  }

  companion object {

    private val digitsPattern = Regex("\\d+")
  }
}
