/*
 * Finds the pager screen's ViewPager, app bar and toolbar in the inflated layout and stores them
 * on a PhotoPagerFragment. The returned unbinder later nulls those three fields and refuses a
 * second call.
 */
package com.evrinex.bim.docs.ui.photos;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;

public class PhotoPagerFragment$$ViewBinder<T extends PhotoPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewBinderUnbinder<>(target, finder, source);
  }

  protected static class ViewBinderUnbinder<T extends PhotoPagerFragment> implements Unbinder {
    protected T target;

    protected ViewBinderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view is not of the given type, so a
      // mismatched layout fails at bind time.
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      target.mAppBar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
      target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mAppBar = null;
      target.mToolBar = null;

      this.target = null;
    }
  }
}
