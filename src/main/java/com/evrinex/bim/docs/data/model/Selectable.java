package com.evrinex.bim.docs.data.model;

import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * This interface should be used for simple elements with two attributes,
 * typically like ({@code id}, {@code displayTitle}).
 */
public interface Selectable {
    String getId();

    /**
     * Resources may be null, so implementations must build a title without them.
     */
    String getDisplayTitle(@Nullable Resources resources);
}
