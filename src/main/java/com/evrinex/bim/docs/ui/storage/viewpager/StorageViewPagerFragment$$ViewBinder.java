/*
 * Looks up the storage pager fragment's views by id in a source object, assigns them to the
 * fragment's fields, and clears those fields again later. bind returns a FragmentBinding whose
 * constructor does every lookup, so the fields are filled as soon as bind returns. Its unbind
 * nulls the same fields and then drops its own reference to the target, so each binding can be
 * cleared only once.
 */
package com.evrinex.bim.docs.ui.storage.viewpager;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import app.res.ViewIds;
import com.google.android.material.tabs.TabLayout;

public class StorageViewPagerFragment$$ViewBinder<T extends StorageViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new StorageViewPagerFragment$$ViewBinder.FragmentBinding<>(target, finder, source);
  }

  protected static class FragmentBinding<T extends StorageViewPagerFragment> implements Unbinder {
    protected T target;

    protected FragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mCoordinatorLayout = finder.findRequiredViewAsType(source, ViewIds.main_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, ViewIds.viewpager, "field 'mViewPager'", ViewPager.class);
      // The empty-state, offline and retry views are bound as plain View with no type check,
      // because the fragment only toggles their visibility or sets a click listener.
      target.mEmptyStateView = finder.findRequiredView(source, ViewIds.empty_state_view, "field 'mEmptyStateView'");
      target.mEmptyStateTextHeader = finder.findRequiredViewAsType(source, ViewIds.text_header, "field 'mEmptyStateTextHeader'", TextView.class);
      target.mToolBar = finder.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolBar'", Toolbar.class);
      // This is the only optional lookup: a layout without toolbar_subtitle leaves mSubtitle null
      // instead of failing, and the fragment's setSubtitle checks for that null.
      target.mSubtitle = finder.findOptionalViewAsType(source, ViewIds.toolbar_subtitle, "field 'mSubtitle'", TextView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, ViewIds.tabs, "field 'mTabLayout'", TabLayout.class);
      target.mOfflineStateView = finder.findRequiredView(source, ViewIds.offline_state_view, "field 'mOfflineStateView'");
      target.mRetryBtn = finder.findRequiredView(source, ViewIds.btn_retry, "field 'mRetryBtn'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first one ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCoordinatorLayout = null;
      target.mViewPager = null;
      target.mEmptyStateView = null;
      target.mEmptyStateTextHeader = null;
      target.mToolBar = null;
      target.mSubtitle = null;
      target.mTabLayout = null;
      target.mOfflineStateView = null;
      target.mRetryBtn = null;

      this.target = null;
    }
  }
}
