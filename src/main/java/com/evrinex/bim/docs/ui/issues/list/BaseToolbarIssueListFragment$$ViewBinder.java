/*
 * Extends the fragment binder so it also binds and clears the toolbar field. It reuses the
 * parent's lookups and the parent's check against a second unbind.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseToolbarIssueListFragment$$ViewBinder<T extends BaseToolbarIssueListFragment> extends BaseIssueListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseToolbarIssueListFragmentUnbinder<>(target, finder, source);
  }

  protected static class BaseToolbarIssueListFragmentUnbinder<T extends BaseToolbarIssueListFragment> extends BaseIssueListFragmentUnbinder<T> {
    protected BaseToolbarIssueListFragmentUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
      // target is read before super.unbind, which nulls this.target. Read afterwards, there would
      // be no reference left for clearing mToolbar.
      BaseToolbarIssueListFragment target = (BaseToolbarIssueListFragment) this.target;

      super.unbind();

      target.mToolbar = null;
    }
  }
}
