/*
 * Binds an already inflated CoordinatorLayout that contains an AppBarLayout, a FrameLayout and a
 * plain Toolbar. bind resolves each one by id and returns the instance, or throws
 * NullPointerException naming the first missing id; there is no inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorToolbarBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final FrameLayout frame;
  @NonNull public final CoordinatorLayout container;
  @NonNull public final Toolbar toolbar;

  private CoordinatorToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull CoordinatorLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
    int id;
    // appBar is searched first, then frame, then toolbar, so a layout missing both frame and
    // toolbar reports frame.
    missingId: {
      id = app.res.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = app.res.ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // container aliases rootView; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout, before toolbar is searched.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = app.res.ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, appBar, frame, container,
          toolbar);
    }
    // This is reached only through a break, never after the return, so id always holds a looked-up
    // id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
