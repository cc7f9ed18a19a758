/*
 * Extends TitleSizeToolbar and applies a bold font asset to the toolbar title every time the view
 * is attached to a window.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.assignee2.TypefaceHelper;

public class SubtitleToolbar extends TitleSizeToolbar {

    public SubtitleToolbar(Context context) {
        super(context);
    }

    public SubtitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Must run after super.onAttachedToWindow(), which is where titleView is read through
        // reflection.
        TypefaceHelper.applyFont(titleView, "fonts/ArtifaktElementBold.ttf");
    }
}
