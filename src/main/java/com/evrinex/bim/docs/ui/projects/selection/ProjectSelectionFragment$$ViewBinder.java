/*
 * Looks up the ProjectSelectionFragment's toolbar, drawer layout, navigation view and sync
 * container by id in the given source, stores them in the fragment's fields, and sets those fields
 * back to null on unbind. bind hands back an InnerUnbinder whose constructor does all four
 * lookups. Each findRequired call fails with the quoted field name if its view is absent.
 */
package com.evrinex.bim.docs.ui.projects.selection;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

public class ProjectSelectionFragment$$ViewBinder<T extends ProjectSelectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProjectSelectionFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mNavigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
      // Looked up as a plain View, so there is no class check for this one.
      target.mProjectSyncFragmentContainer = finder.findRequiredView(source, R.id.project_sync_fragment_container, "field 'mProjectSyncFragmentContainer'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second unbind on the same unbinder throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mDrawerLayout = null;
      target.mNavigationView = null;
      target.mProjectSyncFragmentContainer = null;

      this.target = null;
    }
  }
}
