/*
 * Gives typed access to a tabbed screen: a KeyboardSensitiveRelativeLayout root with an app bar,
 * toolbar, tab layout, view pager, a frame container and a coordinator layout beneath it. inflate
 * inflates its layout resource without attaching, optionally adds the result to parent, then calls
 * bind. bind finds the six children by id in order and throws a NullPointerException naming the
 * first missing one. When all six are present it casts the root and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.evrinex.bim.docs.ui.common.CustomViewTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TabbedPagerLayoutBinding implements ViewBinding {
  /**
   * Typed as KeyboardSensitiveRelativeLayout, so bind needs the root to be that class or a
   * subclass; any other root fails the cast in bind.
   */
  @NonNull
  private final KeyboardSensitiveRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A child found by id, not the root; here the root and this CoordinatorLayout are different
   * views.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  /**
   * Found under ResourceIds.toolbar, the same id constant CoordinatorScreenBinding reads as a
   * SubtitleToolbar; here it is read as a plain Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPagerLayoutBinding(@NonNull KeyboardSensitiveRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomViewTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public KeyboardSensitiveRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; attaching, if
    // asked for, happens by hand before bind.
    View root = inflater.inflate(LayoutIds.tabbed_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's id; if tab_layout
    // is absent, the message names it and toolbar and view_pager are not checked.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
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

      // Reached only after all six lookups succeeded; the root cast here is the last point that
      // can fail.
      return new TabbedPagerLayoutBinding((KeyboardSensitiveRelativeLayout) rootView, appBar,
          frameContainer, coordinatorLayout, tabLayout, toolbar, viewPager);
    }
    // Reached only through a break; the numeric id becomes its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
