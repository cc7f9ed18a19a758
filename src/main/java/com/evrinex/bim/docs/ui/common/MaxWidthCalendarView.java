/*
 * A calendar view whose width is capped by a dimension resource; only the width spec is changed,
 * and the height spec passes to the parent class untouched.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.res.DimenResources;

/**
 * A MaterialCalendarView that has a maximum width.
 */
public class MaxWidthCalendarView extends MaterialCalendarView
{
	public MaxWidthCalendarView(Context context)
	{
		super(context);
	}

	public MaxWidthCalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Limits the measured width of the calendar to the maximum width dimension.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int maxWidth = getResources().getDimensionPixelSize(DimenResources.calendar_max_width);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		if (width < maxWidth)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		else
		{
			// Once the offered width reaches the cap, force an exact width: for example, 900px
			// offered with a 600px cap measures at exactly 600px.
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
