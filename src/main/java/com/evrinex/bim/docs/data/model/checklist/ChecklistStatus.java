package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.BaseStatus;

import app.res.DrawableResources;
import app.res.ResourceIds2;
import logging.AppLogger;

/**
 * Status of a checklist. mValue is the numeric status id stored in the status_id column and sent
 * to the server; a new checklist starts with 0. mLabel is the string used for filtering. mSortOrder
 * runs from 0 to 2 in declaration order.
 */
public enum ChecklistStatus implements BaseStatus {
    NOT_STARTED(0, "not_started", ResourceIds2.label_not_started, DrawableResources.status_not_started_label, 0),

    IN_PROGRESS(1, "in_progress", ResourceIds2.label_in_progress, DrawableResources.status_in_progress_label, 1),

    COMPLETED(2, "completed", ResourceIds2.label_completed, DrawableResources.status_completed_label, 2);

    private final int mValue;

    private final String mLabel;

    @StringRes
    final int mTextResId;

    @DrawableRes
    final int mLabelDrawableResId;

    final int mSortOrder;

    ChecklistStatus(final int value,
                    final String label,
                    @StringRes final int stringResId,
                    @DrawableRes final int labelDrawableResId,
                    final int sortOrderId) {

        mValue = value;
        mLabel = label;
        mTextResId = stringResId;
        mLabelDrawableResId = labelDrawableResId;
        mSortOrder = sortOrderId;
    }

    /**
     * An unknown or null id is logged and mapped to NOT_STARTED, so callers always get a status.
     */
    @NonNull
    public static ChecklistStatus findByValue(@Nullable Integer value) {
        for (ChecklistStatus status : values()) {
            if (value != null && status.mValue == value) {
                return status;
            }
        }
        AppLogger.e("Unsupported ChecklistStatus value: %s", value);
        return NOT_STARTED;
    }

    /**
     * Matches the filter value exactly; anything else gives null.
     */
    @Nullable
    public static ChecklistStatus findByLabel(@Nullable String label) {
        for (ChecklistStatus status : values()) {
            if (status.mLabel.equals(label)) {
                return status;
            }
        }
        return null;
    }

    public int getValue() {
        return mValue;
    }

    public boolean isCompleted() {
        return this == COMPLETED;
    }

    @NonNull
    @Override
    public String getFilterValue() {
        return mLabel;
    }

    @DrawableRes
    public int getLabelDrawableResId() {
        return mLabelDrawableResId;
    }

    @Override
    public int getSortOrder() {
        return mSortOrder;
    }

    @StringRes
    public int getTextResId() {
        return mTextResId;
    }

    @Override
    public int getTitleResId() {
        return mTextResId;
    }

    /**
     * Neither an analytics resource nor a color is defined, so both getters return 0.
     */
    @Override
    public int getAnalyticsResId() {
        return 0;
    }

    @Override
    public int getColor() {
        return 0;
    }
}
