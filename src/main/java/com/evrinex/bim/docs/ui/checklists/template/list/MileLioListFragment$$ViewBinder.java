/*
 * Binds ten views of a MileLioListFragment on top of the base refreshable-fragment binder: the
 * toolbar, the loading and empty-state views, the filter row, button and check icon, the search
 * view, the list container, the status text and the sync-status bar. Each lookup uses
 * ButterKnife's required-view finders, which throw when the id is absent from the layout, and the
 * typed finders cast to the field's class. unbind nulls the same ten fields after the base unbind.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

/**
 * Binds every MileLioListFragment view after the base binder's fields.
 */
public class MileLioListFragment$$ViewBinder<T extends MileLioListFragment>
  extends BaseRefreshableFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All binding happens in the unbinder's constructor, so the returned object also carries
        // the unbind step.
        return new MileLioListViewUnbinder<>(target, finder, source);
    }

    protected static class MileLioListViewUnbinder<T extends MileLioListFragment>
      extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
        protected MileLioListViewUnbinder(T target, Finder finder, Object source) {
            // The base fields are bound first, before the fields this fragment adds.
            super(target, finder, source);

            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar,
              "field 'mToolbar'", Toolbar.class);
            // The refresh_view id is bound here to mProgressBar as an untyped View.
            target.mProgressBar =
              finder.findRequiredView(source, R.id.refresh_view, "field 'mProgressBar'");
            target.mEmptyState = finder.findRequiredView(source, R.id.empty_state_view,
              "field 'mEmptyState'");
            target.mFilterSelectionView = finder.findRequiredViewAsType(source,
              R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
            target.filterButton =
              finder.findRequiredViewAsType(source, R.id.filter_selection, "field 'filterButton'",
                TextView.class);
            target.mFilterCheckView = finder.findRequiredViewAsType(source, R.id.filter_check,
              "field 'mFilterCheckView'", ImageView.class);
            target.mSearchView =
              finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'",
                SearchView.class);
            target.mContainer = finder.findRequiredViewAsType(source, R.id.fragment_container,
              "field 'mContainer'", FrameLayout.class);
            target.mStatusText = finder
              .findRequiredViewAsType(source, R.id.checklist_list_status, "field 'mStatusText'",
                TextView.class);
            target.mSyncStatusView =
              finder.findRequiredView(source, R.id.template_sync_status, "field 'mSyncStatusView'");
        }

        @Override
        public void unbind() {
            // Read into a local so the nulling below does not rely on this.target after the base
            // unbind.
            final T target = this.target;
            super.unbind();

            // Each field bound in the constructor is cleared here, so a field added there needs a
            // matching line here.
            target.mToolbar = null;
            target.mProgressBar = null;
            target.mEmptyState = null;
            target.mFilterSelectionView = null;
            target.filterButton = null;
            target.mFilterCheckView = null;
            target.mSearchView = null;
            target.mContainer = null;
            target.mStatusText = null;
            target.mSyncStatusView = null;
        }
    }
}
