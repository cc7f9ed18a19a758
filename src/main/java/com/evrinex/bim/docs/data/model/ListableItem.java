package com.evrinex.bim.docs.data.model;

import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * An element of a selection list: its id and the name shown for it (the list also groups the
 * rows by the name's first letter).
 */
public interface ListableItem {
    String getId();

    /**
     * Resources may be null, so implementations must build a name without them.
     */
    String getDisplayName(@Nullable Resources resources);
}
