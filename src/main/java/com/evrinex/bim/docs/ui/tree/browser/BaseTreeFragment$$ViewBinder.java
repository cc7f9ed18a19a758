/*
 * Looks up the tree browser fragment's toolbar and breadcrumb scroll view by id and assigns them
 * to its fields; both lookups are required, and unbind nulls them again. bind returns a
 * TreeFragmentBinding that does the lookups in its constructor. Its unbind drops the target at the
 * end, so a second call throws.
 */
package com.evrinex.bim.docs.ui.tree.browser;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView;
import com.evrinex.bim360.docs.R;
import app.res.ViewIds;

public class BaseTreeFragment$$ViewBinder<T extends BaseTreeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new BaseTreeFragment$$ViewBinder.TreeFragmentBinding<>(target, finder, source);
  }

  protected static class TreeFragmentBinding<T extends BaseTreeFragment> implements Unbinder {
    protected T target;

    protected TreeFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mBreadcrumbScrollView = finder.findRequiredViewAsType(source, ViewIds.breadcrumb_scroll_view, "field 'mBreadcrumbScrollView'", BreadcrumbScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target was cleared by an earlier unbind, so this binding has nothing left to release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mBreadcrumbScrollView = null;

      this.target = null;
    }
  }
}
