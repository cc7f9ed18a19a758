/*
 * Binds the markup list fragment's toolbar, list, swipe-to-refresh layout, empty-state views and
 * filter controls to its fields, and releases them again. bind creates a
 * MarkupListFragmentUnbinder whose constructor does every lookup against the source view; unbind
 * nulls each field and the stored target, and a second call throws.
 */
package com.evrinex.bim.docs.ui.markup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

/**
 * Generated code for binding input views to proper ids.
 */
public class MarkupListFragment$$ViewBinder<T extends MarkupListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only way to clear these fields later.
        return new MarkupListFragmentUnbinder<>(target, finder, source);
    }

    /**
     * The Unbinder for the binder.
     *
     * @param <T> The target type.
     */
    protected static class MarkupListFragmentUnbinder<T extends MarkupListFragment>
            implements Unbinder {
        /**
         * Null once unbind has run.
         */
        protected T target;

        protected MarkupListFragmentUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup fails when the id is missing or the view has the wrong class,
            // and the error names the field from the quoted text.
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
            // Views that are used only for visibility or clicks are looked up untyped as View.
            target.mEmptyStateView = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
            target.mFiltersHeaderView = finder.findRequiredView(source, R.id.filters_header, "field 'mFiltersHeaderView'");
            target.mFilterSelectionView = finder.findRequiredViewAsType(source, R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
            target.mFilterCheckView = finder.findRequiredViewAsType(source, R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
            target.mEmptyStateFiltersView = finder.findRequiredView(source, R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
            target.mEmptyStateFiltersResetButton = finder.findRequiredView(source, R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Stops a second unbind from running on fields that are already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mToolbar = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mEmptyStateView = null;
            target.mFiltersHeaderView = null;
            target.mFilterSelectionView = null;
            target.mFilterCheckView = null;
            target.mEmptyStateFiltersView = null;
            target.mEmptyStateFiltersResetButton = null;

            this.target = null;
        }
    }
}
