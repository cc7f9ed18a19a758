/*
 * Binds the tabbed_pager_screen_layout tree: a CoordinatorLayout root with an app bar, toolbar and
 * title text, a tab strip, a ViewPager, and two included sub-layouts for header and footer.
 * inflate creates the tree unattached, attaches it to parent only on request, then calls bind.
 * bind resolves each view by id in turn. For the header and footer it finds the included root view
 * and delegates to TwoTextViewBinding.bind and RelativeButtonBinding.bind, keeping the nested
 * binding objects instead of raw views. Any id not found ends binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class TabbedPagerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * Nested binding for the header include, so its children are reached through headerBinding's
   * fields rather than through this class.
   */
  @NonNull
  public final TwoTextViewBinding headerBinding;

  @NonNull
  public final RelativeButtonBinding footerBinding;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPagerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TwoTextViewBinding headerBinding,
      @NonNull CoordinatorLayout contentCoordinator, @NonNull RelativeButtonBinding footerBinding,
      @NonNull CustomViewTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentCoordinator = contentCoordinator;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tabbed_pager_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.header;
      // Only the include's root is checked here; any exception thrown by TwoTextViewBinding.bind
      // for the include's own contents propagates out of this method unchanged.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      TwoTextViewBinding binding_headerBinding = TwoTextViewBinding.bind(headerBinding);

      // Taken from the root, not looked up, so it is the same object getRoot returns.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = ResourceIds.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Same pattern as the header: the footer include's root must exist, and its inner views are
      // resolved by RelativeButtonBinding.bind.
      RelativeButtonBinding binding_footerBinding = RelativeButtonBinding.bind(footerBinding);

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

      id = ResourceIds.toolbar_title;
      // titleText is found under the toolbar_title id; like every lookup here, the search covers
      // the whole tree below the root, so the view need not be a direct child.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedPagerScreenBinding((CoordinatorLayout) rootView, appBar,
          binding_headerBinding, contentCoordinator, binding_footerBinding, tabLayout, toolbar,
          titleText, viewPager);
    }
    // Reached only through a break, with id naming the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
