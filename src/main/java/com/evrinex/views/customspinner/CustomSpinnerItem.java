package com.evrinex.views.customspinner;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * An entry of a CustomSpinner. An item gives its label as a string resource or as text, and may
 * give an icon; what it leaves out stays 0 or null.
 *
 * @param <T> the value the item stands for
 */
public interface CustomSpinnerItem<T> {

    @StringRes
    default int getTitleResId() {
        return 0;
    }

    @Nullable
    default String getTitle() {
        return null;
    }

    @Nullable
    default String getText() {
        return getTitle();
    }

    @DrawableRes
    default int getIconRes() {
        return 0;
    }
}
