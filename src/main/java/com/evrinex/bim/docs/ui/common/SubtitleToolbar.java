/*
 * A toolbar that applies a bundled font file to its title once attached, on top of the parent's
 * title shrinking.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.FontManager;

/**
 * Custom toolbar handling the title font
 */
public class SubtitleToolbar extends DynamicTitleSizeToolbar
{
	public SubtitleToolbar(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SubtitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Runs after super because the parent looks up titleView on attach; before that the field
		// is still unset.
		FontManager.applyTypeface(titleView,"fonts/ArtifaktElementBold.ttf");
	}
}
