package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that smooth scrolls to a position and then jumps to it exactly after a delay.
 */
public class SmoothScrollRecyclerView extends RecyclerView
{
	public SmoothScrollRecyclerView(Context context)
	{
		super(context);
	}

	public SmoothScrollRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SmoothScrollRecyclerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Smooth scroll to the desired position. If the position lies outside the visible children, the
	 * target is moved further by half the visible child count, kept within the list's bounds. After a
	 * delay the list jumps to the exact target.
	 */
	public void smoothScrollToSafePosition(int position)
	{
		// Without an adapter the count is Integer.MAX_VALUE, so the upper-bound check never
		// rejects a position.
		int totalCount = getAdapter() != null
				? getAdapter().getItemCount()
				: Integer.MAX_VALUE;

		// With no children laid out, the position is scrolled to without adjustment.
		if (getChildCount() > 0)
		{
			// Position 0 and positions outside the adapter are left unadjusted, but a non-negative
			// one is still scrolled to below.
			if (position <= 0 || position >= totalCount)
			{
				// do nothing
			}
			else
			{
				int min = getChildPosition(getChildAt(0));
				int max = getChildPosition(getChildAt(getChildCount() - 1));

				// Example: with 10 visible children showing 20 to 29, a target of 40 becomes 45,
				// capped at totalCount - 1, and a target of 12 becomes 7. The lower bound is 1,
				// not 0, so a target of 5 becomes 1.
				int threshold = getChildCount() / 2;

				if (position > max)
				{
					// past the last visible child: aim further down
					position = Math.min(position + threshold, totalCount - 1);
				}
				else if (position < min)
				{
					// before the first visible child: aim further up
					position = Math.max(position - threshold, 1);
				}
			}
		}

		if (position >= 0)
		{
			smoothScrollToPosition(position);
			// because of unmeasured items, it may fail to scroll with perfect accuracy.
			// we jump to the position afterwards
			final int targetPosition = position;
			// After 1.5 seconds the list jumps to the exact target, whether or not the smooth
			// scroll has finished.
			postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					// stop any ongoing smooth scroll
					smoothScrollBy(0, 0);
					try
					{
						scrollToPosition(targetPosition);
					}
					catch (NullPointerException e)
					{
						scrollToPosition(targetPosition - getChildCount());
					}
				}
			}, 1500);
		}
	}
}
