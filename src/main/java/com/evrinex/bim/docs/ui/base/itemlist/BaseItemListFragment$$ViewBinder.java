/*
 * Binds the toolbar and appbar views of a BaseItemListFragment on construction and nulls both on
 * unbind, failing if unbind runs twice.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

@SuppressWarnings("ALL")
public class BaseItemListFragment$$ViewBinder<T extends BaseItemListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ItemListBinding<>(target, finder, source);
  }

  protected static class ItemListBinding<T extends BaseItemListFragment> implements Unbinder {
    protected T target;

    protected ItemListBinding(T target, Finder finder, Object source) {
      this.target = target;

      // These lookups are required, so the inflated layout must contain both the toolbar and
      // appbar ids or binding fails instead of leaving nulls.
      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
      target.mAppBar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolBar = null;
      target.mAppBar = null;

      // Clearing target is what makes a later unbind throw instead of silently repeating.
      this.target = null;
    }
  }
}
