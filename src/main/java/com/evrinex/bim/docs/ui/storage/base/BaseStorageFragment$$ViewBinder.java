/*
 * Binds the shared storage browser views from the inflated layout onto a storage fragment and
 * returns an Unbinder that clears them. Six views are required and make binding fail when they are
 * absent or of the wrong type; only the swipe-refresh layout is optional. unbind nulls all seven
 * fields and then its own target, so a second call throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseStorageFragment$$ViewBinder<T extends BaseStorageFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BaseStorageFragmentUnbinder<>(target, finder, source);
  }

  protected static class BaseStorageFragmentUnbinder<T extends BaseStorageFragment>
      implements Unbinder {

    protected T target;

    protected BaseStorageFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Plain findRequiredView returns an uncast View, which fits the container, empty-state and
      // progress fields that are declared as View.
      target.mMainContainer = finder.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mEmptyStateView = finder.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateText = finder.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
      target.mEmptyStateMessage = finder.findRequiredViewAsType(source, R.id.empty_state_message, "field 'mEmptyStateMessage'", TextView.class);
      // This lookup is optional, so layouts without pull-to-refresh leave the field null; that is
      // why every use in the fragment checks for null first.
      target.mSwipeRefreshLayout = finder.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mMainContainer = null;
      target.mRecyclerView = null;
      target.mEmptyStateView = null;
      target.mEmptyStateText = null;
      target.mEmptyStateMessage = null;
      target.mSwipeRefreshLayout = null;
      target.mProgressBar = null;

      this.target = null;
    }
  }
}
