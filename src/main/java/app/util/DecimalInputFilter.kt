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
        // Checks the text before the edit, not the text that would result from inserting source.
        val matcher = pattern.matcher(dest)
        // An empty result rejects the typed input, null keeps it
        return if (!matcher.matches()
            || (dest.contains(".") && dest.length > totalLength)
            || (!dest.contains(".") && dest.length + 1 > totalLength)
            || (dest.length + 1 == totalLength && source == ".")
        ) "" else null
    }
}
