/*
 * Binds the thirteen view fields of the issue list fragment to views found by ID in its inflated
 * layout, and nulls them again on unbind. bind returns an unbinder whose constructor performs all
 * lookups, so the fields are ready before bind returns. The nested unbinder is protected and not
 * final. A subclass binder such as the toolbar one extends it, runs this constructor first and
 * then adds its own field.
 */
package com.evrinex.bim.docs.ui.issues.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

public class BaseIssueListFragment$$ViewBinder<T extends BaseIssueListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseIssueListFragmentUnbinder<>(target, finder, source);
  }

  /**
   * target stays set until unbind. The toolbar subclass reads it before calling super.unbind,
   * which clears it.
   */
  protected static class BaseIssueListFragmentUnbinder<T extends BaseIssueListFragment> implements Unbinder {
    protected T target;

    protected BaseIssueListFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All lookups are required, and each is typed wherever the field needs more than View. Any
      // layout used with this binder, including a subclass's own layout, must hold every one of
      // these IDs. Otherwise binding fails here rather than at the view's first use.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
      target.mEmptyStateView = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
      target.mEmptyStateImageView = finder.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.mRefreshView = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
      target.mFiltersHeaderView = finder.findRequiredView(source, R.id.filters_header, "field 'mFiltersHeaderView'");
      target.mFilterSelectionView = finder.findRequiredViewAsType(source, R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
      target.mFilterCheckView = finder.findRequiredViewAsType(source, R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
      target.mEmptyStateFiltersView = finder.findRequiredView(source, R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
      target.mEmptyStateFiltersResetButton = finder.findRequiredView(source, R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
      target.mEmptyStateFilterTextView = finder.findRequiredViewAsType(source, R.id.empty_state_filters_text, "field 'mEmptyStateFilterTextView'", TextView.class);
      target.mSearchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind. target is nulled only after every field has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mEmptyStateView = null;
      target.mEmptyStateTextView = null;
      target.mEmptyStateImageView = null;
      target.mSwipeRefreshLayout = null;
      target.mRefreshView = null;
      target.mFiltersHeaderView = null;
      target.mFilterSelectionView = null;
      target.mFilterCheckView = null;
      target.mEmptyStateFiltersView = null;
      target.mEmptyStateFiltersResetButton = null;
      target.mEmptyStateFilterTextView = null;
      target.mSearchView = null;

      // Clearing target last is what lets the check above detect a repeat call. It also stops this
      // object from keeping the fragment reachable.
      this.target = null;
    }
  }
}
