package app.assignee2

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter (totalLength:Int,digitsAfterDot:Int
):InputFilter{
    private val maxTotalLength = totalLength
    /**
     * With totalLength 5 and digitsAfterDot 3, this allows an optional minus and up to 4 digits,
     * then optionally a dot and up to 2 digits.
     */
    private val inputPattern = Pattern.compile("-{0,1}+[0-9]{0,"+ (totalLength-1)+"}+(\\.[0-9]{0,"+(digitsAfterDot-1)+"}){0,1}")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks the resulting text as if it were typed one character at a time. Returning null
        // accepts the input, and "" rejects it.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if ((0 until result.length).all { i ->
                val prior = result.substring(0, i)
                inputPattern.matcher(prior).matches() &&
                ((prior.contains(".") && prior.length <= maxTotalLength) || (!prior.contains(".") && prior.length +1 <= maxTotalLength))
            && !(prior.length+1 == maxTotalLength && result[i] == '.') })
            null
        else ""
    }
}
