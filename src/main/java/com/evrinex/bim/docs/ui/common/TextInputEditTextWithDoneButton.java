/*
 * A Material text input that keeps the keyboard's action button even when the field allows several
 * lines.
 */
package com.evrinex.bim.docs.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputEditTextWithDoneButton extends TextInputEditText {

    public TextInputEditTextWithDoneButton(Context context) {
        super(context);
    }

    public TextInputEditTextWithDoneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditTextWithDoneButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // Multi-line fields set IME_FLAG_NO_ENTER_ACTION, which makes the keyboard show a newline
        // key; clearing that bit after super has filled editorInfo lets the configured action,
        // such as Done, appear instead.
        editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
