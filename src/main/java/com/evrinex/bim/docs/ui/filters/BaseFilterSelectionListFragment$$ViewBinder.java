/*
 * Looks up the toolbar, the recycler view, the reset view and the quick-filter ViewStub of the
 * filter list fragment by id and stores them in its fields. It returns an Unbinder that sets all
 * four fields to null. Calling unbind a second time throws, because the target is cleared on the
 * first call.
 */
package com.evrinex.bim.docs.ui.filters;

import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseFilterSelectionListFragment$$ViewBinder<T extends BaseFilterSelectionListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BaseFilterSelectionListFragmentUnbinder<>(target, finder, source);
  }

  protected static class BaseFilterSelectionListFragmentUnbinder<T extends BaseFilterSelectionListFragment> implements Unbinder {
    protected T target;

    protected BaseFilterSelectionListFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      // The reset view is looked up without a type check and kept as a plain View, because the
      // fragment only enables it and listens for clicks.
      target.mResetTextView = finder.findRequiredView(source, R.id.filter_reset_text, "field 'mResetTextView'");
      // The stub must be found here, before anything inflates it, because an inflated ViewStub is
      // removed from the view hierarchy and its id can no longer be found.
      target.quickFiltersViewStub = finder.findRequiredViewAsType(source, R.id.quick_filters_view_stub, "field 'quickFiltersViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears the target, so any later unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mResetTextView = null;
      target.quickFiltersViewStub = null;

      this.target = null;
    }
  }
}
