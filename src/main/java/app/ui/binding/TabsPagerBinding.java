/*
 * Binds a tabbed screen layout under a RelativeLayout root: app bar, frame container, coordinator,
 * a relative layout, an included bar with its own binding, a progress bar, a tab layout, a toolbar
 * and a view pager. inflate produces the root and calls bind. bind resolves the nine children
 * strictly in the order listed and throws on the first absent one, so once an earlier view is
 * missing the later ones are never searched. Every field is final and is set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.ui.common.CustomViewTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds a child binding built from the included layout's root, not the view itself.
   */
  @NonNull
  public final ImageTextRowBinding3 includedBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private TabsPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout contentLayout, @NonNull ImageTextRowBinding3 includedBar,
      @NonNull ProgressBar progressBar, @NonNull CustomViewTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.includedBar = includedBar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root in both cases, which is what bind expects.
    View root = inflater.inflate(LayoutIds.tabs_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.included_bar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The child binding performs its own lookups inside the included layout, so a
      // NullPointerException from here names an id within that include rather than one listed in
      // this method.
      ImageTextRowBinding3 binding_includedBar = ImageTextRowBinding3.bind(includedBar);

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      // Cast to the app's own tab layout type; a plain tab layout under this id would fail with
      // ClassCastException, not the missing-view error.
      CustomViewTabLayout tabLayout = (CustomViewTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabsPagerBinding((RelativeLayout) rootView, appBar, frameContainer, coordinator,
          contentLayout, binding_includedBar, progressBar, tabLayout, toolbar, viewPager);
    }
    // For example, if every view up to the tab layout exists but the toolbar does not, id holds
    // the toolbar id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
