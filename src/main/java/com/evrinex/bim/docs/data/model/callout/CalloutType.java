/*
 * Lists three kinds of callout target (file, sheet and link), each with a string value and the
 * drawable shown for its empty state.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.DrawableRes;

import app.res.AppResourceIds;

public enum CalloutType {

    CALLOUT_TYPE_FILE("callout_file", AppResourceIds.EMPTY_STATE_FILE),
    /**
     * File and sheet callouts share the same empty-state drawable, and only links use a different
     * one.
     */
    CALLOUT_TYPE_SHEET("callout_sheet", AppResourceIds.EMPTY_STATE_FILE),
    CALLOUT_TYPE_LINK("callout_link", AppResourceIds.EMPTY_STATE_LINK);

    private final String mValue;
    @DrawableRes
    private final int mEmptyStateResId;

    CalloutType(String value, @DrawableRes int emptyStateResId) {
        this.mValue = value;
        this.mEmptyStateResId = emptyStateResId;
    }

    public int getEmptyStateResId() {
        return mEmptyStateResId;
    }
}
