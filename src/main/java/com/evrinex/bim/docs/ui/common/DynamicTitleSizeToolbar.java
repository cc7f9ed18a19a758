package com.evrinex.bim.docs.ui.common;

import logging.Logger;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import app.util.ViewHelpers;

/**
 * This class checks if the toolbar title (the toolbar's mTitleTextView) is ellipsized, and if it is
 * reduces its size by one at a time, down to 13, until it's not.
 */
public class DynamicTitleSizeToolbar extends Toolbar
{

	protected TextView titleView;
	private float titleTextSize;

	public DynamicTitleSizeToolbar(Context context)
	{
		super(context);
	}

	public DynamicTitleSizeToolbar(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public DynamicTitleSizeToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	private void initTitleStyle()
	{
		Field f;
		try
		{
			// Reads a private Toolbar field by name; if it is not found, titleView stays null,
			// isTextEllipsized returns false and no resizing happens.
			f = Toolbar.class.getDeclaredField("mTitleTextView");
			f.setAccessible(true);
			titleView = (TextView) f.get(this);

			// set initial text size
			if (titleView != null)
			{
				titleTextSize = ViewHelpers.pxToDp(titleView.getTextSize());
			}

		}
		catch (NoSuchFieldException | IllegalAccessException e)
		{
			Logger.e("No title textview found, not setting title style correctly.");
		}

	}

	/**
	 * Return whether or not the text view is totally or partially ellipsized.
	 *
	 * @param view The text view to query
	 * @return true if view is ellipsized, false otherwise.
	 */
	public boolean isTextEllipsized(TextView view)
	{
		if (view == null)
		{
			return false;
		}

		Layout layout = view.getLayout();
		if (layout == null)
		{
			return false;
		}

		int lines = layout.getLineCount();
		for (int i = 0; i < lines; i++)
		{
			if (layout.getEllipsisCount(i) > 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// titleView is only looked up on attach, so measure passes before attach never shrink the
		// title.
		initTitleStyle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		boolean isEllipsized = isTextEllipsized(titleView);
		// Example: starting at 20, each ellipsized pass lowers the size by 1 and re-measures,
		// reaching 13 after at most 7 steps. The size never grows back if the title later gets
		// shorter.
		if (isEllipsized && titleTextSize > 13f)
		{
			titleTextSize -= 1f;
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
			// Re-measures recursively until the title fits or the floor of 13 is reached.
			measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
