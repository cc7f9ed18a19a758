/*
 * Radio button that hands its styling and toggling to a CheckedStateHelper built from the
 * CustomRadioButton styleable and its style attribute. The constructors that take an attribute set
 * pass it to the helper after super has run. toggle is routed to the helper's ensureChecked, so
 * the default radio button toggle is never reached.
 */
package com.evrinex.bim.docs.ui.common.controls.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evrinex.bim360.docs.R;
import app.view.CheckedStateHelper;

/**
 * Radio button whose styling and toggling are handled by {@link CheckedStateHelper}.
 */
public class CustomRadioButton extends AppCompatRadioButton {

	//region Helpers
	private CheckedStateHelper styleHelper = CheckedStateHelper.of(R.styleable.CustomRadioButton,
			R.styleable.CustomRadioButton_custom_radiobutton_style);
	//endregion

	public CustomRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		styleHelper.loadAttributes(context, attrs);
	}

	public CustomRadioButton(Context context) {
		super(context);
	}

	public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		styleHelper.loadAttributes(context, attrs);
	}

	@Override
	public void toggle() {
		styleHelper.ensureChecked(this);
	}
}
