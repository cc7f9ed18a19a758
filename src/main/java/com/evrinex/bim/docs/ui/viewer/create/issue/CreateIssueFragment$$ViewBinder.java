/*
 * Binds the issue screen's app bar on top of the base create-fragment bindings. The BoundViews
 * constructor lets the superclass bind its views first, then looks up the appbar view, and unbind
 * reverses this.
 */
package com.evrinex.bim.docs.ui.viewer.create.issue;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.viewer.create.base.BaseCreateFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class CreateIssueFragment$$ViewBinder<T extends CreateIssueFragment> extends BaseCreateFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BoundViews(target, finder, source);
  }

  protected static class BoundViews<T extends CreateIssueFragment> extends BaseCreateFragment$$ViewBinder.ContainerUnbinder<T> {
    protected BoundViews(T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredView throws if the layout has no appbar view, and the quoted field name goes
      // into that error message.
      target.mAppBar = finder.findRequiredView(source, R.id.appbar, "field 'mAppBar'");
    }

    @Override
    public void unbind() {
      // Takes a local copy of the target so mAppBar can still be cleared after super.unbind() has
      // run.
      T target = this.target;
      super.unbind();
      target.mAppBar = null;
    }
  }
}
