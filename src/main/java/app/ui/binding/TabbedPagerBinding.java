/*
 * Binds a CoordinatorLayout-rooted screen that holds an app bar with a toolbar and a tab strip, a
 * content container and a ViewPager. Only bind is offered. It looks up five children by id in the
 * order app bar, content container, tabs, toolbar, pager, and throws a NullPointerException naming
 * the first one not found. contentCoordinator is not looked up but taken from the root, so it and
 * getRoot() return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.ui.common.CustomViewTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.res.ResourceIds;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentContainer, @NonNull CoordinatorLayout contentCoordinator,
      @NonNull CustomViewTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.contentCoordinator = contentCoordinator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search so that a break carries the failed id to the message below the
    // block.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, since the root is the coordinator; a root of
      // another type throws ClassCastException here, after the first two lookups have succeeded.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = ResourceIds.tab_layout;
      // The lookup result is cast to CustomViewTabLayout at this assignment, so a plainer view
      // under tab_layout throws ClassCastException instead of reaching the null check.
      CustomViewTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already held
      // in contentCoordinator.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, contentContainer,
          contentCoordinator, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
