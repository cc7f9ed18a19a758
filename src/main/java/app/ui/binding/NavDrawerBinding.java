/*
 * Gives typed access to a navigation-drawer screen whose root is a FrameLayout with a
 * DrawerLayout, two FrameLayout containers and a NavigationView beneath it. inflate builds the
 * tree from its layout resource without attaching, optionally adds it to parent, and passes the
 * root to bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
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

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class NavDrawerBinding implements ViewBinding {
  /**
   * The outer FrameLayout, distinct from drawerLayout; getRoot returns this one, so code that
   * works with the drawer itself must use the drawerLayout field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * contentContainer and secondaryContainer share a type, so only argument order in the
   * constructor and in bind keeps them apart.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final NavigationView navigationView;

  private NavDrawerBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout secondaryContainer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentContainer = contentContainer;
    this.secondaryContainer = secondaryContainer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of parent; parent still
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.nav_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried, so the throw below
    // names the first missing child; when drawer_layout is absent, none of the other three are
    // checked.
    missingId: {
      id = ResourceIds.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = ResourceIds.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.secondary_container;
      FrameLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = ResourceIds.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if bind
      // is handed a root that is not a FrameLayout.
      return new NavDrawerBinding((FrameLayout) rootView, drawerLayout, contentContainer,
          secondaryContainer, navigationView);
    }
    // getResourceName turns the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
