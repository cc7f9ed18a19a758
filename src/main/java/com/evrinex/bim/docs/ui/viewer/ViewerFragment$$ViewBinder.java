/*
 * Binds the views of a ViewerFragment's inflated layout into its fields, and clears them again.
 * bind hands off to a ViewBindingHolder. The holder's constructor looks up each view by resource
 * id through the Finder and assigns it to the target. Its unbind method nulls those same fields
 * and drops its reference to the target, so a second unbind throws. Every view is looked up as
 * required except the top modal container, which is optional.
 */
package com.evrinex.bim.docs.ui.viewer;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.evrinex.bim360.docs.R;

public class ViewerFragment$$ViewBinder<T extends ViewerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the holder's constructor, so the Unbinder returned here is fully
    // populated by the time bind returns.
    return new ViewBindingHolder<>(target, finder, source);
  }

  /**
   * Keeps the target only so that unbind can null the same fields later. A null target marks the
   * bindings as already cleared.
   */
  protected static class ViewBindingHolder<T extends ViewerFragment> implements Unbinder {
    protected T target;

    protected ViewBindingHolder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description is what the Finder reports if a required view cannot be found in
      // the source. Lookups run in the order written.
      target.mViewerContainer = finder.findRequiredView(source, R.id.viewer_container, "field 'mViewerContainer'");
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", ViewerDrawerLayout.class);
      target.mCoordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
      target.mOlderVersionBar = finder.findRequiredView(source, R.id.older_version_bar, "field 'mOlderVersionBar'");
      target.mViewLatestButton = finder.findRequiredView(source, R.id.view_latest_btn, "field 'mViewLatestButton'");
      target.mAecModelDataMissingBar = finder.findRequiredView(source, R.id.aec_model_data_missing_bar, "field 'mAecModelDataMissingBar'");
      target.mAecModelDataMissingUpdateButton = finder.findRequiredView(source, R.id.aec_model_data_missing_update_btn, "field 'mAecModelDataMissingUpdateButton'");
      target.mDismissViewLatestBar = finder.findRequiredView(source, R.id.dismiss_view_latest_bar, "field 'mDismissViewLatestBar'");
      target.mExitMarkupView = finder.findRequiredView(source, R.id.exit_markup_view_btn, "field 'mExitMarkupView'");
      // This is the only optional lookup, so a layout without top_modal_container leaves this
      // field null instead of failing. ViewerFragment only uses this field when is_two_panel_mode
      // is true.
      target.mTopModalContainer = finder.findOptionalView(source, R.id.top_modal_container);
      target.mTopOverviewContainer = finder.findRequiredView(source, R.id.top_overview_container, "field 'mTopOverviewContainer'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Calling unbind a second time is rejected rather
      // than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewerContainer = null;
      target.mToolbar = null;
      target.mDrawerLayout = null;
      target.mCoordinatorLayout = null;
      target.mOlderVersionBar = null;
      target.mViewLatestButton = null;
      target.mAecModelDataMissingBar = null;
      target.mAecModelDataMissingUpdateButton = null;
      target.mDismissViewLatestBar = null;
      target.mExitMarkupView = null;
      target.mTopModalContainer = null;
      target.mTopOverviewContainer = null;

      // The target is cleared last, after every field is nulled, so the check at the top fires on
      // any later call.
      this.target = null;
    }
  }
}
