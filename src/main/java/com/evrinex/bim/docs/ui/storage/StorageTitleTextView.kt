package com.evrinex.bim.docs.ui.storage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.util.AppUtils2

class StorageTitleTextView : AppCompatTextView {
    private lateinit var titleRest: TextView
    private lateinit var titleRestText: CharSequence

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle)

    fun setRestLines(restLines: TextView) {
        titleRest = restLines
        titleRestText = ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: "ABCDEF" laid out as "ABC" / "DEF" keeps "ABC" here and shows "DEF" below. The
        // re-measure then sees one line and a cached "DEF" matching the linked view, so it returns
        // without hiding it. A text that truly fits on one line clears and hides the linked view.
        if (lineCount < 2) {
            if (!AppUtils2.isNullOrEmpty(titleRestText.toString()) && titleRestText == titleRest.text) {
                return
            }
            titleRest.visibility = View.GONE
            titleRest.text = ""
            return
        }
        val lines = getLines()
        if (!lines.isEmpty()) {
            setText(lines[0])
            titleRest.visibility = View.VISIBLE
            titleRest.text = lines[1]
            titleRestText = lines[1]
            measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Any new text, including the first line set during a split, forgets the remainder, which
        // onMeasure then stores again.
        titleRestText = ""
    }

    // Splits the text into the first laid-out line and the rest.
    private fun getLines(): List<CharSequence> {
        if (layout == null) return emptyList()

        val result = ArrayList<CharSequence>()
        val endPos = layout.getLineEnd(0)

        result.add(text.subSequence(0, endPos))
        result.add(text.subSequence(endPos, text.length))

        return result
    }


}
