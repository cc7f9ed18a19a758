/*
 * A TabLayout that can give every added tab a custom view layout named by the tabViewLayout XML
 * attribute. The attribute is read once during construction, and addTab applies the stored layout
 * after the tab has been placed.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import app.res.StyleableIds;

public class CustomViewTabLayout
		extends TabLayout
{
	/**
	 * Zero means no layout was set, so tabs keep their default view; the one-argument constructor
	 * never reads attributes and leaves it at zero.
	 */
	private int textStyleResId = 0;

	public CustomViewTabLayout(Context context)
	{
		super(context);
	}

	public CustomViewTabLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyStyleAttributes(attrs);
	}

	public CustomViewTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		applyStyleAttributes(attrs);
	}

	private void applyStyleAttributes(@Nullable AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.CustomViewTabLayout, 0, 0);
			int styleId = a.getResourceId(StyleableIds.CustomViewTabLayout_tabViewLayout, 0);
			if (styleId != 0)
			{
				textStyleResId = styleId;
			}
			a.recycle();
		}
	}

	@Override
	public void addTab(@NonNull Tab tab, int position, boolean setSelected)
	{
		super.addTab(tab, position, setSelected);
		if (textStyleResId != 0)
		{
			tab.setCustomView(textStyleResId);
		}
	}
}
