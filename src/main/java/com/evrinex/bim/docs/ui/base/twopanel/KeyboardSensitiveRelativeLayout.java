package com.evrinex.bim.docs.ui.base.twopanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root layout of the screens that take text input. When the soft keyboard shows, the window
 * resizes and this layout lays its children out again in the room left above the keyboard; the
 * keyboard's state itself is published by keyboard.KeyboardVisibilityListener.
 */
public class KeyboardSensitiveRelativeLayout extends RelativeLayout {

    public KeyboardSensitiveRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public KeyboardSensitiveRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardSensitiveRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
