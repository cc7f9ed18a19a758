/*
 * Fills an ItemViewHolder's icon and label fields with views found under the source view, and
 * clears them again on unbind. bind returns a binding object that keeps the holder. Its unbind
 * nulls both fields and then drops the holder, so a second unbind throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MeasurementBottomBarAdapter$ItemViewHolder$$ViewBinder<T extends MeasurementBottomBarAdapter.ItemViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ItemViewHolderBinding<>(target, finder, source);
    }

    protected static class ItemViewHolderBinding<T extends MeasurementBottomBarAdapter.ItemViewHolder> implements Unbinder {
        protected T target;

        protected ItemViewHolderBinding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType looks up the id under source and casts the view to the given
            // class. The description string names the field in the error raised when the view is
            // missing or has another type.
            target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
            target.label = finder.findRequiredViewAsType(source, com.evrinex.bim360.docs.R.id.label, "field 'label'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t == null) throw new IllegalStateException("Bindings already cleared.");

            t.icon = null;
            t.label = null;

            this.target = null;
        }
    }
}
