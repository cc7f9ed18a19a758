/*
 * Assigns the fragment's toolbar, bottom-bar RecyclerView, message bar and settings container from
 * views found under the source, and clears them on unbind. The toolbar and bottom bar are checked
 * against their types; the other two are taken as plain views. unbind nulls all four fields and
 * then the stored fragment, so calling it twice throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class MeasurementFragment$$ViewBinder<T extends MeasurementFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FragmentBinding<>(target, finder, source);
    }

    protected static class FragmentBinding<T extends MeasurementFragment> implements Unbinder {

        protected T target;

        protected FragmentBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
            target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", RecyclerView.class);
            target.mMessageBar = finder.findRequiredView(source, R.id.message_bar, "field 'mMessageBar'");
            // mSettingsContainer comes from the spinner_container id, not from an id named after
            // the field.
            target.mSettingsContainer = finder.findRequiredView(source, R.id.spinner_container, "field 'mSettingsContainer'");
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t == null) throw new IllegalStateException("Bindings already cleared.");

            t.mToolbar = null;
            t.mBottomBar = null;
            t.mMessageBar = null;
            t.mSettingsContainer = null;

            this.target = null;
        }
    }
}
