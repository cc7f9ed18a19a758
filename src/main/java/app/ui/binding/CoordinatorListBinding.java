/*
 * Holds typed references to eleven child views of a layout rooted in a CoordinatorLayout, among
 * them an AppBarLayout, a Toolbar, a RecyclerView, a Button, an image and several TextViews and
 * RelativeLayouts. Only bind is offered, so the caller inflates the layout elsewhere and passes
 * its root in. bind looks up the children by id in a fixed order, then casts the root and calls
 * the private constructor. The first absent id aborts with NullPointerException, so a returned
 * binding always has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorListBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind and exposed through getRoot. The other fields are all
   * found among its descendants.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView emptyMessageView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  private CoordinatorListBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull RelativeLayout headerLayout,
      @NonNull TextView emptyMessageView, @NonNull View dividerView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView actionIcon,
      @NonNull RecyclerView listView, @NonNull Button actionButton, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.emptyMessageView = emptyMessageView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.listView = listView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Requires a view already inflated from the matching layout. Lookups search the descendants of
   * rootView, so the root itself is never matched against a child id.
   */
  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class therefore throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyMessageView;
      TextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageView == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after all eleven children were found.
      return new CoordinatorListBinding((CoordinatorLayout) rootView, appBarLayout, titleView, subtitleView, headerLayout, emptyMessageView, dividerView, contentLayout, actionIcon, listView, actionButton, toolbar);
    }
    // Turns the integer id left by the failed step into its full resource name, in the form
    // package:type/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
