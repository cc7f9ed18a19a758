/*
 * Puts a mention's name into an EditText as bold text and watches the span covering it, so that
 * any edit changing the mention's length deletes it entirely. insertMention must run first: it
 * stores the EditText and attaches this object as a span, which is what makes Android call
 * onSpanChanged. start and end follow the span as the text around it moves.
 */
package issue.attachments;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.widget.EditText;

public class MentionSpanWatcher implements SpanWatcher {

    private final String mentionName;
    private final String mentionId;
    /**
     * Current span bounds, updated on every change to this span.
     */
    private int end;
    private int start;
    /**
     * Set by insertMention and read by onSpanChanged, so it is null until then.
     */
    private EditText editText;

    public MentionSpanWatcher(String mentionName, String mentionId) {
        this.mentionName = mentionName;
        this.mentionId = mentionId;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getMentionId() {
        return mentionId;
    }

    public void insertMention(EditText editText, int spanStart, int spanEnd) {
        this.editText = editText;
        Editable t = this.editText.getText();
        // Replaces the typed range with the name and a trailing space. For example, "hi @jo" with
        // range 3 to 6 and name "Jon Doe" gives "hi Jon Doe " with start 3 and end 10, so the
        // space lies outside the span.
        t.replace(spanStart, spanEnd, String.format("%s ", mentionName));
        start = spanStart;
        end = start + mentionName.length();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of both spans.
        t.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    // An edited mention is removed from the text as a whole.
    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart,
                              int nend) {
        // Changes to other spans are ignored.
        if (what == this) {
            int newLength = nend - nstart;
            int oldLength = end - start;
            // Deleting one character inside "Jon Doe" shrinks the span from 7 to 6, so the
            // remaining 6 are removed. Text inserted before the mention only shifts it and keeps
            // it.
            if (newLength != oldLength) {
                Editable t = editText.getText();
                t.delete(nstart, nend);
            }
            // Stored even after a deletion so the next comparison uses the current bounds.
            start = nstart;
            end = nend;
        }
    }
}
