package app.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(private val totalLength: Int, digitsAfterDot: Int) : InputFilter {

    /**
     * With totalLength 5 and digitsAfterDot 3: an optional minus, up to 4 digits, and a dot
     * followed by up to 2 digits.
     */
    private val pattern: Pattern =
        Pattern.compile("-{0,1}+[0-9]{0,${totalLength - 1}}+(\\.[0-9]{0,${digitsAfterDot - 1}}){0,1}")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks the text that would result, as if it were typed one character at a time.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // An empty result rejects the typed input, null keeps it
        return if ((0 until result.length).any { i ->
                val prior = result.substring(0, i)
                !pattern.matcher(prior).matches()
                    || (prior.contains(".") && prior.length > totalLength)
                    || (!prior.contains(".") && prior.length + 1 > totalLength)
                    || (prior.length + 1 == totalLength && result[i] == '.')
            }) "" else null
    }
}
