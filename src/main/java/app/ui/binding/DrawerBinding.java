/*
 * Binds a layout with a FrameLayout root that contains a drawer, a navigation view, a header view
 * and an inner frame. The header subtree is handed to CoordinatorToolbarBinding.bind, so the
 * result holds that nested binding rather than a plain view. The other children are stored
 * directly, and inflate creates the layout and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.res.AppResourceIds;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout frame;

  /**
   * Binding of the header subtree, built by CoordinatorToolbarBinding.bind from the view found
   * under the drawer header ID.
   */
  @NonNull
  public final CoordinatorToolbarBinding header;

  @NonNull
  public final NavigationView nav;

  private DrawerBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout frame, @NonNull CoordinatorToolbarBinding header,
      @NonNull NavigationView nav) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.frame = frame;
    this.header = header;
    this.nav = nav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.LayoutIds.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResourceIds.ResourceIds.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.navigation_view;
      NavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.drawer_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the frame is looked up, so any exception thrown inside the nested bind
      // surfaces ahead of a missing-frame error.
      CoordinatorToolbarBinding headerBinding = CoordinatorToolbarBinding.bind(header);

      id = AppResourceIds.ResourceIds.drawer_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new DrawerBinding((FrameLayout) rootView, drawer, frame, headerBinding, nav);
    }
    // id still holds the ID of whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
