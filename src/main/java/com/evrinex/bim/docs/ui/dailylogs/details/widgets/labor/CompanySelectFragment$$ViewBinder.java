/*
 * Binds CompanySelectFragment's toolbar from the layout and nulls it on unbind. Because the target
 * is then cleared, a second unbind throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class CompanySelectFragment$$ViewBinder<T extends CompanySelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CompanySelectUnbinder<>(target, finder, source);
  }

  protected static class CompanySelectUnbinder<T extends CompanySelectFragment> implements Unbinder {
    protected T target;

    protected CompanySelectUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view must exist and be a Toolbar, or binding fails.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;

      this.target = null;
    }
  }
}
