/*
 * Shrinks a Toolbar title by 1 dp per measure pass while its text is ellipsized, stopping at 13
 * dp. On attach, the private title TextView and its current size are captured through reflection.
 * The title view is cleared on detach. After each shrink, onMeasure calls measure again, which
 * re-enters onMeasure until the text fits or the floor is reached.
 */
package com.evrinex.rfi.legacy_view;

import logging.Logger;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

import app.assignee2.ViewUtils;

public class TitleSizeToolbar extends Toolbar {

    /**
     * Holds a size in dp that onMeasure decrements. It is recaptured from the current text size on
     * every attach, so a title already shrunk starts from its shrunk size.
     */
    private float defaultTitleSize;
    /**
     * Null before attach, after detach, after clearTitleView, or when the reflection lookup fails
     * or the field holds null; shrinking stops while it is null.
     */
    protected TextView titleView;

    public TitleSizeToolbar(Context context) {
        super(context);
    }

    public TitleSizeToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleSizeToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void captureTitleView() {
        // Toolbar keeps its title view private, so it is read via reflection
        try {
            Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);

            titleView = (TextView) titleField.get(this);
            // This value is later passed to setTextSize as dp.
            if (titleView != null) {
                defaultTitleSize = ViewUtils.INSTANCE.pxToDp(titleView.getTextSize());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Logger.e("No title textview found, not setting title style correctly.");
        }
    }

    public void clearTitleView() {
        titleView = null;
    }

    /**
     * Check if the text has been ellipsized
     */
    public boolean isEllipsized(TextView tv) {
        // A null view or one not laid out yet counts as not ellipsized.
        if (tv == null) {
            return false;
        }
        Layout layout = tv.getLayout();
        if (layout == null) {
            return false;
        }

        int linesCount = layout.getLineCount();
        for (int i = 0; i < linesCount; i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        captureTitleView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        titleView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: an ellipsized title at 20 dp drops to 19 and is measured again, repeating until
        // it fits. A title at 14 dp drops to 13 and stops, because 13 is not greater than 13.
        if (isEllipsized(titleView) && defaultTitleSize > 13) {
            defaultTitleSize -= 1;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTitleSize);
            // Re-measuring with the smaller size re-enters this method, so each shrink step is one
            // level of recursion.
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
