/*
 * Binds the page fragment's toolbar by id and type when a bind is requested, and clears it on
 * unbind. bind delegates to the unbinder, whose constructor does the lookup.
 */
package com.evrinex.bim.docs.ui.storage.base;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseStoragePageFragment$$ViewBinder<T extends BaseStoragePageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new PageToolbarUnbinder<>(target, finder, source);
  }

  protected static class PageToolbarUnbinder<T extends BaseStoragePageFragment> implements Unbinder {
    protected T target;

    protected PageToolbarUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup also requires the found view to be a Toolbar.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
      // The first unbind nulls target, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mToolbar = null;
      target = null;
    }
  }
}
