/*
 * Binds the main page fragment's drawer layout and navigation view for ButterKnife: bind builds an
 * unbinder whose constructor finds both views by id in source and stores them on the target, and
 * unbind later nulls those fields.
 */
package com.evrinex.bim.docs.ui.mainpage;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

public class MainPageFragment$$ViewBinder<T extends MainPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MainPageUnbinder<>(target, finder, source);
  }

  protected static class MainPageUnbinder<T extends MainPageFragment> implements Unbinder {
    protected T target;

    protected MainPageUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
      // is not of the requested class.
      target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mNavigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind clears target, so any second call throws instead of silently nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDrawerLayout = null;
      target.mNavigationView = null;

      this.target = null;
    }
  }
}
