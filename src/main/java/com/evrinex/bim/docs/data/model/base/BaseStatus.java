/*
 * Narrows FilterStatus so that color and title are Android color and string resource ids. It adds
 * one further string resource id, getAnalyticsResId.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import app.issue.model.FilterStatus;

public interface BaseStatus extends FilterStatus {
    @Override
    @ColorRes
    int getColor();

    @Override
    @StringRes
    int getTitleResId();

    @StringRes
    int getAnalyticsResId();

    @Override
    String getFilterValue();

    @Override
    int getSortOrder();
}
