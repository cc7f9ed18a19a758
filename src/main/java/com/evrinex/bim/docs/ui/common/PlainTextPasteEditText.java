/*
 * An edit text that turns each paste from its context menu into a plain-text paste, so clipboard
 * styling is dropped; every other menu action passes through unchanged.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PlainTextPasteEditText
		extends AppCompatEditText
{

	public PlainTextPasteEditText(Context context)
	{
		super(context);
	}

	public PlainTextPasteEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PlainTextPasteEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTextContextMenuItem(int id)
	{
		return id == android.R.id.paste ? super.onTextContextMenuItem(android.R.id.pasteAsPlainText) : super
				.onTextContextMenuItem(id);
	}
}
