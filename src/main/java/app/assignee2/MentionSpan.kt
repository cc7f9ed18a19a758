package app.assignee2

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.EditText

/**
 * A mention in a comment being typed: shows [displayText] ("@name", in bold) and carries [text],
 * the form that is sent in its place ("@" plus a JSON object with the type, id and name).
 * [start] and [end] are the span's current range in the text it is attached to, or -1 when it is
 * attached to none.
 */
class MentionSpan(val displayText: String, val text: String) : StyleSpan(Typeface.BOLD) {

    private var attachedTo: Spannable? = null

    val start: Int
        get() = attachedTo?.getSpanStart(this) ?: -1

    val end: Int
        get() = attachedTo?.getSpanEnd(this) ?: -1

    /**
     * Replaces the range [insertStart, insertEnd) of the input with the display text, marks it with
     * this span and puts the cursor after it.
     */
    fun insertInto(editText: EditText, insertStart: Int, insertEnd: Int) {
        val editable: Editable = editText.text
        editable.replace(insertStart, insertEnd, displayText)
        val spanEnd = insertStart + displayText.length
        editable.setSpan(this, insertStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        attachedTo = editable
        editText.setSelection(spanEnd)
    }
}
