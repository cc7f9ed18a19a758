/*
 * Enumerates the three daily log states, each carrying its wire value, a title string resource, a
 * label drawable and a sort rank. findByValue maps incoming strings to constants and falls back to
 * NEW when nothing matches. The BaseStatus methods expose these values to filtering and sorting.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.BaseStatus;

import app.res.DrawableResources;
import app.res.ResourceIds2;

public enum DailyLogStatus implements BaseStatus {
    NEW("NEW", ResourceIds2.label_new, DrawableResources.status_new_label, 0),

    IN_PROGRESS("IN_PROGRESS", ResourceIds2.label_in_progress, DrawableResources.status_in_progress_label, 1),

    PUBLISHED("PUBLISHED", ResourceIds2.label_published, DrawableResources.status_published_label, 2);

    /**
     * Exact text matched by findByValue and returned as the filter value, so renaming it changes
     * what stored data resolves to.
     */
    private final String mValue;

    @StringRes
    final int mTextResId;

    @DrawableRes
    final int mLabelDrawableResId;

    /**
     * Ranks follow declaration order: NEW 0, IN_PROGRESS 1, PUBLISHED 2.
     */
    final int mSortOrder;

    DailyLogStatus(final String value,
                     @StringRes final int stringResId,
                     @DrawableRes final int labelDrawableResId,
                     final int sortOrderId) {

        mValue = value;
        mTextResId = stringResId;
        mLabelDrawableResId = labelDrawableResId;
        mSortOrder = sortOrderId;
    }

    public static DailyLogStatus findByValue(String value) {
        for (DailyLogStatus dailyLogStatus: DailyLogStatus.values()) {
            // Calls equals on the constant's value, so a null argument matches nothing and ends in
            // the NEW fallback instead of throwing.
            if (dailyLogStatus.mValue.equals(value)) {
                return dailyLogStatus;
            }
        }

        // An unknown value is logged as an error and treated as NEW, so bad data never yields null
        // here.
        timber.log.Timber.e("Unsupported DailyLogStatus value: %s", value);
        return NEW;
    }

    @NonNull
    @Override
    public String getFilterValue() {
        // Filtering uses the same string as the wire value.
        return getValue();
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
        // Title and text share one string resource.
        return mTextResId;
    }

    @Override
    public int getAnalyticsResId() {
        // No analytics resource is defined for any state; always 0.
        return 0;
    }

    @Override
    public int getColor() {
        // No color is defined for any state; always 0.
        return 0;
    }

    public String getValue() {
        return mValue;
    }

}
