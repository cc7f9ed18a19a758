/*
 * Binds the toolbar and progress bar of a MigrationPendingFragment to its layout and clears them
 * again. bind builds a FragmentUnbinder whose constructor does both lookups at once. The returned
 * Unbinder's unbind nulls both fields and may be called only once.
 */
package com.evrinex.bim.docs.ui.migration;

import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * ButterKnife Bindings for MigrationPendingFragment
 */

public class MigrationPendingFragment$$ViewBinder<T extends MigrationPendingFragment> implements ViewBinder<T> {
    @Override
    @NonNull
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        return new FragmentUnbinder<>(target, finder, source);
    }

    protected static class FragmentUnbinder<T extends MigrationPendingFragment> implements Unbinder {
        protected T target;

        protected FragmentUnbinder(final T target, @NonNull final Finder finder, @NonNull final Object source) {
            this.target = target;

            // findRequiredViewAsType throws an exception naming the quoted field when the id is
            // absent or the view has another type, so a layout without these views fails at bind
            // time.
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        }

        @CallSuper
        @Override
        public void unbind() {
            final T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mToolbar = null;
            target.mProgressBar = null;

            this.target = null;
        }
    }
}
