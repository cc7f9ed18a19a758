/*
 * Binds the toolbar, recycler view and empty-state view of a ModelPartPropertiesFragment and
 * releases them. bind returns a PropertiesFragmentUnbinder that looks each view up in its
 * constructor. unbind nulls the three fields and then its target, so a second unbind throws
 * IllegalStateException.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * ButterKnife Bindings for ModelPartPropertiesFragment
 */

public class ModelPartPropertiesFragment$$ViewBinder<T extends ModelPartPropertiesFragment> implements ViewBinder<T> {
    @Override
    @NonNull
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        return new PropertiesFragmentUnbinder<>(target, finder, source);
    }

    protected static class PropertiesFragmentUnbinder<T extends ModelPartPropertiesFragment> implements Unbinder {
        protected T target;

        protected PropertiesFragmentUnbinder(final T target, @NonNull final Finder finder, @NonNull final Object source) {
            this.target = target;

            // Required lookups throw an error naming the quoted field when an id is missing. The
            // toolbar and list must also match Toolbar and RecyclerView, while the empty-state
            // view may be any View.
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
            target.mEmptyStateMessage = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateMessage'");
        }

        @CallSuper
        @Override
        public void unbind() {
            final T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mToolbar = null;
            target.mRecyclerView = null;
            target.mEmptyStateMessage = null;

            this.target = null;
        }
    }
}
