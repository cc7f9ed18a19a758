/*
 * Binds the four views of a model part list row to a ModelPartViewHolder and releases them. bind
 * hands the work to PartViewHolderUnbinder, whose constructor looks every view up in the given
 * source. unbind nulls the same fields and then its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * ButterKnife Bindings for ModelPartsListAdapter.ModelPartViewHolder
 */

public class ModelPartsListAdapter$ModelPartViewHolder$$ViewBinder<T extends ModelPartsListAdapter.ModelPartViewHolder> implements ViewBinder<T> {
    @Override
    @NonNull
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        return new PartViewHolderUnbinder<>(target, finder, source);
    }

    protected static class PartViewHolderUnbinder<T extends ModelPartsListAdapter.ModelPartViewHolder> implements Unbinder {
        protected T target;

        protected PartViewHolderUnbinder(final T target, @NonNull final Finder finder, @NonNull final Object source) {
            this.target = target;

            // partItem, partNavigationArrowIcon and partMenu are plain Views, so only their
            // presence is checked, while partName must also be a TextView. Any missing id raises
            // an error naming the quoted field.
            target.partItem = finder.findRequiredView(source, R.id.part_item, "field 'partItem'");
            target.partName = finder.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
            target.partNavigationArrowIcon = finder.findRequiredView(source, R.id.part_navigation_arrow_icon, "field 'partNavigationArrowIcon'");
            target.partMenu = finder.findRequiredView(source, R.id.part_menu, "field 'partMenu'");
        }

        @CallSuper
        @Override
        public void unbind() {
            final T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clearing the fields drops the holder's references to the row views.
            target.partItem = null;
            target.partName = null;
            target.partNavigationArrowIcon = null;
            target.partMenu = null;

            this.target = null;
        }
    }
}
