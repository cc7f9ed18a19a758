package app.util

import java.util.Locale

/**
 * Utility class to assist in implementing natural order sorting of strings.
 */

class NaturalOrderKey(private val original: String) : Comparable<NaturalOrderKey> {

    private var converted: String = ""

    init {
        normalize()
    }

    /**
     * Remove leading zeroes in the given number
     * @param number the number to process
     * @return the number without leading zeroes
     */
    private fun stripLeadingZeros(number: String): String {
        var n = number
        while (n.isNotEmpty() && n[0] == '0') {
            n = n.removePrefix("0")
        }
        return n
    }

    /**
     * Encodes a numeric digit passed in the format "abc", where:
     *  "a" is a char between "a" -> "z" marking the total number of digits divide by 26;
     *  "b" is a char between "a" -> "z" marking the total number of digits module 26;
     *  "c" is a char between "a" -> "z" representing the numeric char;
     *
     * Having this encoded as the sorting criteria will return a natural sort. So the string example texture12 vs texture2 will return a natural sort 'texture2' before the 'texture12'.
     *
     * @param power represents the remaining digits from the numeric number located at the end.
     * @param digit represents the char at index current.
     * @return encoded number
     */
    private fun encodeDigit(power: Int, digit: Int): String {

        // Runs longer than 677 digits share the zz prefix, so their length no longer orders them.
        if (power > 676) { // 26 * 26
            return "zz${(digit + 0x61).toChar()}"
        }

        // Example: "12" encodes as "abb" + "aac" and "2" as "aac", so "2" sorts before "12".
        return "${(power / 26 + 0x61).toChar()}${(power % 26 + 0x61).toChar()}${(digit + 0x61).toChar()}"
    }

    /**
     * Helper function to encode all the digits from the given number
     *
     * @param digits a numericOnly string to be encoded following pattern passed on "encodeDigit" method
     * @return the number encoded
     */
    private fun encodeDigits(digits: String): String {
        if (digits == "0") {
            return "a"
        }

        val builder = StringBuilder()

        digits.indices.forEach { i ->
            val num = digits[i].toString().toInt()
            // Power is the count of digits after this one, so every triple starts with the run
            // length.
            builder.append(encodeDigit(digits.length - i - 1, num))
        }

        return builder.toString()
    }

    /**
     * This normalize method will replace all digits found using regex by a '0' prefix & sufix around the encoded digit.
     * It also will replace the digit in the string by an encoded digits using pattern defined on 'encodeDigit' method.
     * The 'Encoded' word means any string behind the method 'encodeDigits'.
     */
    private fun normalize() {
        // Lowercasing with the default locale makes comparison case-insensitive but
        // locale-dependent.
        converted = original.lowercase(Locale.getDefault())

        if (original.isEmpty())
            return

        // Round-trip through UTF-8 before encoding the digit runs
        val utf8 = String(converted.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        // Leading zeros are dropped, so "007" and "7" produce the same key; an all-zero run
        // becomes "00".
        converted = utf8.replace(DIGIT_RUN) { match ->
            "0${encodeDigits(stripLeadingZeros(match.value))}0"
        }
    }

    /**
     * Compares the normalized keys lexicographically.
     */
    override fun compareTo(other: NaturalOrderKey): Int {
        return converted.compareTo(other.converted)
    }

    companion object {
        private val DIGIT_RUN = Regex("\\d+")
    }

}
