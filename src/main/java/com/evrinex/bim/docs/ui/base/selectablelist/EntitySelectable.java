/*
 * Wraps an entity with a fixed display title as a Selectable; the title ignores the resources
 * argument.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Selectable;

public abstract class EntitySelectable<T> implements Selectable {
    protected final T mEntity;
    private final String mDisplayTitle;

    public EntitySelectable(T entity, String displayTitle) {
        mEntity = entity;
        mDisplayTitle = displayTitle;
    }

    @Override
    public String getDisplayTitle(@Nullable Resources resources) {
        return mDisplayTitle;
    }

    public T getEntity() {
        return mEntity;
    }

    @Override
    public String getId() {
        // Entities with equal hash codes get equal ids, and isSelected compares these ids.
        return String.valueOf(mEntity.hashCode());
    }
}
