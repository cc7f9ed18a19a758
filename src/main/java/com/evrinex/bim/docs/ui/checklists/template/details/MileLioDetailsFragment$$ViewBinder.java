/*
 * Adds MileLioDetailsFragment's toolbar and refresh_view bindings on top of the base
 * refreshable-fragment binder. The constructor runs the base bindings first. unbind runs the base
 * unbind before nulling the two fields added here, so the fields set here match those cleared
 * there.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class MileLioDetailsFragment$$ViewBinder<T extends MileLioDetailsFragment>
  extends BaseRefreshableFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new MileLioDetailsViewUnbinder<>(target, finder, source);
    }

    protected static class MileLioDetailsViewUnbinder<T extends MileLioDetailsFragment>
      extends BaseRefreshableFragment$$ViewBinder.RefreshableFragmentBinding<T> {
        protected MileLioDetailsViewUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar,
              "field 'mToolbar'", Toolbar.class);
            target.mInitialLoadingProgressBar =
              finder.findRequiredView(source, R.id.refresh_view, "field 'mInitialLoadingProgressBar'");
        }

        @Override
        public void unbind() {
            // Kept in a local so the nulling below does not rely on this.target once the base
            // unbind has run.
            final T target = this.target;
            super.unbind();

            target.mToolbar = null;
            target.mInitialLoadingProgressBar = null;
        }
    }
}
