/*
 * Check box that hands its styling and toggling to a CheckedStateHelper built from the
 * CustomCheckBox styleable and its style attribute. The constructors that receive an attribute set
 * pass it to the helper once the superclass constructor has run. toggle calls the helper's
 * ensureChecked and never calls the superclass toggle.
 */
package com.evrinex.bim.docs.ui.common.controls.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evrinex.bim360.docs.R;
import app.view.CheckedStateHelper;

/**
 * Check box whose styling and toggling are handled by {@link CheckedStateHelper}.
 */
public class CustomCheckBox extends AppCompatCheckBox {

	//region Helpers
	private CheckedStateHelper styleHelper = CheckedStateHelper.of(R.styleable.CustomCheckBox,
			R.styleable.CustomCheckBox_custom_checkbox_style);
	//endregion

	public CustomCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		styleHelper.loadAttributes(context, attrs);
	}

	public CustomCheckBox(Context context) {
		super(context);
	}

	public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		styleHelper.loadAttributes(context, attrs);
	}

	@Override
	public void toggle() {
		styleHelper.ensureChecked(this);
	}
}
