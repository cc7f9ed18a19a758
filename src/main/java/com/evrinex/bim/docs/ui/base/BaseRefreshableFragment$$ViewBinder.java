/*
 * Attaches the optional swipe_refresh_layout view to a BaseRefreshableFragment's
 * mSwipeRefreshLayout field and clears it again; bind creates a RefreshableFragmentBinding, whose
 * constructor does the lookup and whose unbind undoes it.
 */
package com.evrinex.bim.docs.ui.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

@SuppressWarnings("ALL")
public class BaseRefreshableFragment$$ViewBinder<T extends BaseRefreshableFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new RefreshableFragmentBinding<>(target, finder, source);
  }

  public static class RefreshableFragmentBinding<T extends BaseRefreshableFragment> implements Unbinder {
    protected T target;

    protected RefreshableFragmentBinding(T target, Finder finder, Object source) {
      this.target = target;

      // This is an optional lookup, so a layout without this id leaves the field null, which is
      // why the fragment null-checks it.
      target.mSwipeRefreshLayout = finder.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwipeRefreshLayout = null;

      this.target = null;
    }
  }
}
