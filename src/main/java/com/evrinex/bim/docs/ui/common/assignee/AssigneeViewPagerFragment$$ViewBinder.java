/*
 * Finds the fragment's view pager, toolbar and tab strip in the inflated view and stores them in
 * its fields. On unbind it clears them, and a second unbind throws.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.tabs.TabLayout;

public class AssigneeViewPagerFragment$$ViewBinder<T extends AssigneeViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AssigneeViewPagerFragment$$ViewBinder.AssigneeViewPagerFragmentUnbinder<>(target, finder, source);
  }

  protected static class AssigneeViewPagerFragmentUnbinder<T extends AssigneeViewPagerFragment> implements Unbinder {
    protected T target;

    protected AssigneeViewPagerFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout without viewpager, toolbar or tabs fails here rather
      // than later with a null field.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mToolBar = null;
      target.mTabLayout = null;

      this.target = null;
    }
  }
}
