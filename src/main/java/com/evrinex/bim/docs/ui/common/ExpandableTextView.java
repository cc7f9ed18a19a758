package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.R_color;
import app.res.ResourceIds2;

/**
 * A text view that renders collapsible text. A control text is appended after the text to
 * toggle between the collapsed and the expanded state.
 */
public class ExpandableTextView extends AppCompatTextView
{
	/**
	 * The unmodified text with clickSpan across it; what is displayed may be a trimmed copy with
	 * the control text appended.
	 */
	private CharSequence fullText;

	/**
	 * Whole text expanded / collapsed
	 */
	private boolean expanded = false;
	/**
	 * Taken from maxLines at construction; it is used as a line index minus one, so it must be at
	 * least 1.
	 */
	private int collapsedLines;
	private View.OnClickListener clickListener;

	// Style for the expanding / collapsing text
	ClickableSpan toggleSpan = new ClickableSpan()
	{
		@Override
		public void onClick(View v)
		{
			ExpandableTextView.this.applyExpanded(!ExpandableTextView.this.expanded);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(getResources().getColor(R_color.expandable_text_toggle));
			ds.bgColor = Color.TRANSPARENT;
		}
	};

	// Style for the rest of the text
	ClickableSpan clickSpan = new ClickableSpan()
	{
		@Override
		public void onClick(View v)
		{
			if (clickListener != null)
			{
				clickListener.onClick(ExpandableTextView.this);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(getCurrentTextColor());
			ds.bgColor = Color.TRANSPARENT;
		}
	};

	public ExpandableTextView(Context context)
	{
		this(context, null);
	}

	public ExpandableTextView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// Read before any expansion sets maxLines to Integer.MAX_VALUE, so it keeps the collapsed
		// limit.
		collapsedLines = getMaxLines();

		// Needed for the ClickableSpans below to receive taps.
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Toggles the expanded state of the text view and relayouts it with the new value
	 *
	 * @param expanded whether the text should be displayed partially or in full
	 */
	private void applyExpanded(boolean expanded)
	{
		this.expanded = expanded;
		updateDisplayedText(fullText);
	}

	/**
	 * Trims the text to a word boundary to avoid drawing letters from the control text too
	 *
	 * @param baseText    the text without any additions to it
	 * @param controlText the control text that will be added to it
	 */
	private CharSequence trimToWordBoundary(CharSequence baseText, String controlText)
	{
		// Example: "the quick brown fox" (19) with "more" (4) is cut at the last space to "the
		// quick brown" (15); 19 - 15 = 4 is not below 4, so trimming stops. Words keep being
		// removed until at least the control text's length is freed. With no space left,
		// lastIndexOf returns -1 and the subSequence throws, so the fallback drops the control
		// text's length plus one character from the end, e.g. 20 characters with "more" keeps 15.
		int spaceLength = controlText.length();
		int limit = baseText.length();
		CharSequence trimmedText = baseText;
		try
		{
			trimmedText = trimmedText.subSequence(0, trimmedText.toString().lastIndexOf(' '));
			while (limit - trimmedText.length() < spaceLength)
			{
				trimmedText = trimmedText.subSequence(0, trimmedText.toString().lastIndexOf(' '));
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			trimmedText = baseText.subSequence(0, baseText.length() - controlText.length() - 1);
		}

		return trimmedText;
	}

	private void updateDisplayedText(CharSequence fullText)
	{
		Layout l = getLayout();

		// Once expanded with unlimited lines, the text is set back as passed instead of being
		// formatted again; onMeasure passes the displayed text, so the appended control text is
		// kept rather than doubled.
		if (l != null
				&& !TextUtils.isEmpty(fullText)
				&& l.getLineCount() > collapsedLines
				&& (!expanded || getMaxLines() != Integer.MAX_VALUE))
		{
			// collapse or expand the text view
			String controlText = getResources().getString(
					expanded
							? ResourceIds2.show_less
							: ResourceIds2.show_more);
			// getLineEnd(collapsedLines - 1) is the offset just past the last collapsed line, e.g.
			// the end of line index 2 when collapsedLines is 3.
			CharSequence trimmedText = expanded ? fullText : trimToWordBoundary(fullText
					.subSequence(0, l.getLineEnd(collapsedLines - 1)), controlText);

			// append the control text after the text
			CharSequence concatenatedText = TextUtils.concat(trimmedText, " ", controlText);
			SpannableStringBuilder formattedText = new SpannableStringBuilder(concatenatedText);
			// The toggle starts after the single joining space, e.g. a 15-character trimmed text
			// puts the space at 15 and the control text from 16 to the end.
			formattedText.setSpan(toggleSpan, trimmedText.length() + 1, formattedText.length(), Spanned
					.SPAN_EXCLUSIVE_EXCLUSIVE);
			formattedText.setSpan(clickSpan, 0, trimmedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The line limit is set together with the text so the next measure uses both.
			setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
			setText(formattedText);
		}
		else
		{
			setText(fullText);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The first pass builds a layout for the line count used by updateDisplayedText; the
		// second measures again because the text may have changed.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		updateDisplayedText(getText());
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setExpandableText(CharSequence text)
	{
		// avoid setting the text if it's the same
		if (TextUtils.equals(text, fullText))
		{
			return;
		}

		// reset the text
		setText(null);

		// set formatted full text and style it
		fullText = new SpannableStringBuilder(text);
		((SpannableStringBuilder) fullText).setSpan(clickSpan, 0, fullText.length(), Spanned
				.SPAN_EXCLUSIVE_EXCLUSIVE);

		// initial collapsed state
		expanded = false;
		updateDisplayedText(fullText);
	}

	@Override
	public void setOnClickListener(@Nullable View.OnClickListener listener)
	{
		// The listener is not passed to super, so it fires only from taps on the clickSpan region,
		// not on the whole view or the toggle text.
		clickListener = listener;
	}
}
