/*
 * Builds a holder for a CoordinatorLayout-rooted screen with an app bar, toolbar, tab layout and
 * ViewPager. inflate creates the tree and calls bind, which checks four child ids in order and
 * fills the coordinator field from the root itself. Only those four ids can be reported missing
 * through the NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.common.CustomViewTabLayout;
import com.evrinex.bim.docs.ui.common.DynamicTitleSizeToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding of the layout tab_view_pager_layout.
 */
public final class TabViewPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView, so getRoot and coordinator return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  @NonNull
  public final DynamicTitleSizeToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private TabViewPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull CustomViewTabLayout tabLayout,
      @NonNull DynamicTitleSizeToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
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
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.tab_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself is the coordinator.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The root cast above runs after the app bar check, so a non-CoordinatorLayout root that has
      // an app bar fails with ClassCastException before the tab layout is looked up.
      id = ResourceIds.tab_layout;
      CustomViewTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      DynamicTitleSizeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same reference, stored in
      // rootView and coordinator.
      return new TabViewPagerBinding((CoordinatorLayout) rootView, appBar, coordinator, tabLayout,
          toolbar, viewPager);
    }
    // With app_bar and tab_layout found but no toolbar, id is ResourceIds.toolbar and view_pager
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
