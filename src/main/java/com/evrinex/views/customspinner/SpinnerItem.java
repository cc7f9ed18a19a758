package com.evrinex.views.customspinner;

import androidx.annotation.Nullable;

/**
 * A CustomSpinner entry that may also carry a type, a display name and a description.
 *
 * @param <T> the value the item stands for
 */
public interface SpinnerItem<T> extends CustomSpinnerItem<T> {

    default int getItemType() {
        return 0;
    }

    @Nullable
    default String getDisplayName() {
        return getTitle();
    }

    @Nullable
    default String getDescription() {
        return getTitle();
    }
}
