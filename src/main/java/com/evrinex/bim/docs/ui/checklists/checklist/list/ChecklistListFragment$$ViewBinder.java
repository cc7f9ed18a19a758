/*
 * Fills every view field of a ChecklistListFragment from the inflated layout and clears those
 * fields again when released. bind returns a FieldBinder. Its constructor first lets the parent
 * binding fill the fields of the refreshable base fragment, then looks up each view id here
 * through the Finder and assigns it straight to the fragment's package-visible fields. unbind runs
 * the parent unbind first and then nulls every field that the constructor set.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

/**
 * The type parameter is bounded by ChecklistListFragment, so the same binder also serves
 * subclasses of the fragment.
 */
public class ChecklistListFragment$$ViewBinder<T extends ChecklistListFragment> extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned Unbinder and calls unbind on it when the fragment's view goes
    // away.
    return new FieldBinder<>(target, finder, source);
  }

  protected static class FieldBinder<T extends ChecklistListFragment> extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
    /**
     * super runs first so the base fragment's views are bound before this list. Each lookup passes
     * a description of the field, which the Finder uses in its error when a required view is
     * missing or has the wrong type.
     */
    protected FieldBinder(final T target, final Finder finder, final Object source) {
      super(target, finder, source);
      target.mToolbar = finder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
      // findRequiredView without a class is used for the fields the fragment declares as plain
      // View, so no cast is needed.
      target.mRefreshView = finder.findRequiredView(source, R.ViewIds.refresh_view, "field 'mRefreshView'");
      target.mEmptyStateView = finder.findRequiredView(source, R.ViewIds.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.ViewIds.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
      target.mEmptyStateTextViewBody = finder.findRequiredViewAsType(source, R.ViewIds.empty_state_text_body, "field 'mEmptyStateTextViewBody'", TextView.class);
      target.mEmptyStateImageView = finder.findRequiredViewAsType(source, R.ViewIds.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
      target.mFiltersHeaderView = finder.findRequiredView(source, R.ViewIds.filters_header, "field 'mFiltersHeaderView'");
      target.mFilterCheckView = finder.findRequiredViewAsType(source, R.ViewIds.filter_check, "field 'mFilterCheckView'", ImageView.class);
      target.mFilterSelectionText = finder.findRequiredViewAsType(source, R.ViewIds.filter_selection, "field 'mFilterSelectionText'", TextView.class);
      target.mFilterSelectionView = finder.findRequiredViewAsType(source, R.ViewIds.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
      target.mEmptyStateFiltersView = finder.findRequiredView(source, R.ViewIds.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
      target.mEmptyStateFiltersResetButton = finder.findRequiredView(source, R.ViewIds.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
      target.mFilterLinearLayout = finder.findRequiredViewAsType(source, R.ViewIds.ll_filter_search_view, "field 'mFilterLinearLayout'", LinearLayout.class);
      target.mSearchView = finder.findRequiredViewAsType(source, R.ViewIds.search_view, "field 'mSearchView'", SearchView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.ViewIds.checklist_list_progress, "field 'mProgressBar'", ProgressBar.class);
      target.mSelectAllView = finder.findRequiredView(source, R.ViewIds.select_all_view, "field 'mSelectAllView'");
      target.mClearSelectionButton = finder.findRequiredViewAsType(source, R.ViewIds.clear_selection, "field 'mClearSelectionButton'", TextView.class);
      target.mSelectiveSyncToolbar = finder.findRequiredView(source, R.ViewIds.toolbar_selective_sync, "field 'mSelectiveSyncToolbar'");
      target.mAppBar = finder.findRequiredView(source, R.ViewIds.appbar, "field 'mAppBar'");
      target.mToolBarTitle = finder.findRequiredViewAsType(source, R.ViewIds.toolbar_title, "field 'mToolBarTitle'", TextView.class);
      target.mToolBarSubtitle = finder.findRequiredViewAsType(source, R.ViewIds.toolbar_subtitle, "field 'mToolBarSubtitle'", TextView.class);
      target.mToolBarCancelBtn = finder.findRequiredViewAsType(source, R.ViewIds.toolbar_cancel, "field 'mToolBarCancelBtn'", TextView.class);
      target.mSelectAllCheckbox = finder.findRequiredViewAsType(source, R.ViewIds.select_all_checkbox, "field 'mSelectAllCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before the parent unbind runs, so the clearing below works
      // on that reference whatever the parent does with its own state.
      T target = this.target;

      super.unbind();
      // The fragment calls setRetainInstance(true) and outlives its views, so these references are
      // dropped here to let the old view tree be released. The list matches the constructor field
      // for field.
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mEmptyStateView = null;
      target.mEmptyStateTextView = null;
      target.mEmptyStateTextViewBody = null;
      target.mEmptyStateImageView = null;
      target.mFiltersHeaderView = null;
      target.mFilterCheckView = null;
      target.mFilterSelectionText = null;
      target.mFilterSelectionView = null;
      target.mEmptyStateFiltersView = null;
      target.mEmptyStateFiltersResetButton = null;
      target.mFilterLinearLayout = null;
      target.mSearchView = null;
      target.mProgressBar = null;
      target.mSelectAllView = null;
      target.mClearSelectionButton = null;
      target.mSelectiveSyncToolbar = null;
      target.mAppBar = null;
      target.mToolBarTitle = null;
      target.mToolBarSubtitle = null;
      target.mToolBarCancelBtn = null;
      target.mSelectAllCheckbox = null;
    }
  }
}
