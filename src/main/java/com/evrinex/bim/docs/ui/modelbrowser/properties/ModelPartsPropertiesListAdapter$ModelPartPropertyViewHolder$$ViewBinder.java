/*
 * Binds the name, value and category text views of a ModelPartPropertyViewHolder and releases
 * them. bind delegates to PropertyViewHolderUnbinder, which looks the views up in its constructor.
 * unbind nulls them and then its target, so calling it twice throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * ButterKnife Bindings for ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder
 */

public class ModelPartsPropertiesListAdapter$ModelPartPropertyViewHolder$$ViewBinder<T extends ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder> implements ViewBinder<T> {
    @NonNull
    @Override
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        return new PropertyViewHolderUnbinder<>(target, finder, source);
    }

    protected static class PropertyViewHolderUnbinder<T extends ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder> implements Unbinder {
        protected T target;

        protected PropertyViewHolderUnbinder(final T target, @NonNull final Finder finder, @NonNull final Object source) {
            this.target = target;

            // Optional lookups leave a field null when its id is absent. The adapter inflates this
            // one holder type from property, category and separator layouts, which need not all
            // carry these views.
            target.mPropertyName = finder.findOptionalViewAsType(source, R.id.property_name, "field 'mPropertyName'", TextView.class);
            target.mPropertyValue = finder.findOptionalViewAsType(source, R.id.property_value, "field 'mPropertyValue'", TextView.class);
            target.mCategoryName = finder.findOptionalViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
        }

        @CallSuper
        @Override
        public void unbind() {
            final T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clearing the fields drops the holder's references to the row views.
            target.mPropertyName = null;
            target.mPropertyValue = null;
            target.mCategoryName = null;

            this.target = null;
        }
    }
}
