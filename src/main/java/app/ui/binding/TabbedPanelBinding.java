/*
 * Builds a holder for a panel layout rooted in a KeyboardSensitiveRelativeLayout, with a
 * collapsing app bar, title and toolbar, a coordinator, a card, a bottom frame and a tab layout
 * over a ViewPager. inflate creates the tree and calls bind, which checks eleven ids in a fixed
 * order and returns a holder only when all are present. Otherwise bind throws a
 * NullPointerException naming the first missing id. The root's type must match the cast in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.evrinex.bim.docs.ui.common.CustomViewTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A view binding of the layout tabbed_panel_layout.
 */
public final class TabbedPanelBinding implements ViewBinding {
  @NonNull
  private final KeyboardSensitiveRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a plain View, so any view class under ResourceIds.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Looked up under ResourceIds.panel_title. The toolbar and coordinator fields likewise use
   * panel_toolbar and panel_coordinator, not the toolbar and coordinator ids read by other
   * bindings.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CardView cardView;

  /**
   * Found under ResourceIds.options_view and read as a FrameLayout, while MeasurementListBinding
   * reads the same id as its spinner.
   */
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CustomViewTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPanelBinding(@NonNull KeyboardSensitiveRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View divider,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull CardView cardView, @NonNull FrameLayout bottomFrame,
      @NonNull CustomViewTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.cardView = cardView;
    this.bottomFrame = bottomFrame;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public KeyboardSensitiveRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView then attaches, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tabbed_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing: app_bar is reported
    // ahead of every later id.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.panel_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.panel_coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.options_view;
      // A view under options_view that is not a FrameLayout fails this assignment with
      // ClassCastException, because the result of findChildViewById is cast to the declared type.
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      CustomViewTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to KeyboardSensitiveRelativeLayout runs only after all eleven lookups pass.
      return new TabbedPanelBinding((KeyboardSensitiveRelativeLayout) rootView, appBar, divider,
          collapsingToolbar, contentFrame, titleText, toolbar, coordinator, cardView, bottomFrame,
          tabLayout, viewPager);
    }
    // Suppose the first seven views exist but card_view does not. Then id is ResourceIds.card_view
    // here, options_view, tab_layout and view_pager go unchecked, and the message names card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
