/*
 * Binds the daily log list fragment's toolbar, recycler view, refresh indicator, empty-state views
 * and filter views by id, after the parent refreshable-fragment binding has bound its own views.
 * Unbinding first lets the parent clear its bindings, then nulls each of these eleven fields.
 * Every lookup is required, so the fragment layout must contain every listed id.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

public class DailyLogMultiFragment$$ViewBinder<T extends DailyLogMultiFragment> extends BaseRefreshableFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object is the single handle that later clears both the parent's bindings and
    // these.
    return new DailyLogMultiFragmentBinder<>(target, finder, source);
  }

  /**
   * Extending the parent's binding class lets one constructor bind, and one unbind clear, the
   * views of both the base fragment and this fragment.
   */
  protected static class DailyLogMultiFragmentBinder<T extends DailyLogMultiFragment> extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
    protected DailyLogMultiFragmentBinder(final T target, final Finder finder, final Object source) {
      super(target, finder, source);

      // findRequiredViewAsType also checks the view's class, so a toolbar id bound to another view
      // type fails here with the quoted field name in the error.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
      target.mRefreshView = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
      target.mEmptyStateView = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateTextView = finder.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateTextView'", TextView.class);
      target.mEmptyStateImageView = finder.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImageView'", ImageView.class);
      target.mFiltersHeaderView = finder.findRequiredView(source, R.id.filters_header, "field 'mFiltersHeaderView'");
      target.mFilterCheckView = finder.findRequiredViewAsType(source, R.id.filter_check, "field 'mFilterCheckView'", ImageView.class);
      target.mFilterSelectionView = finder.findRequiredViewAsType(source, R.id.filter_linear_layout, "field 'mFilterSelectionView'", LinearLayout.class);
      target.mEmptyStateFiltersView = finder.findRequiredView(source, R.id.empty_state_filters_view, "field 'mEmptyStateFiltersView'");
      // Bound here even though the fragment code shown never reads this field.
      target.mEmptyStateFiltersResetButton = finder.findRequiredView(source, R.id.empty_state_filter_reset_btn, "field 'mEmptyStateFiltersResetButton'");
    }

    @Override
    public void unbind() {
      // The target is captured before super.unbind() so the local stays usable for nulling these
      // fields afterwards.
      T target = this.target;
      super.unbind();

      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mEmptyStateView = null;
      target.mEmptyStateTextView = null;
      target.mEmptyStateImageView = null;
      target.mFiltersHeaderView = null;
      target.mFilterCheckView = null;
      target.mFilterSelectionView = null;
      target.mEmptyStateFiltersView = null;
      target.mEmptyStateFiltersResetButton = null;
    }
  }
}
