/*
 * Binds a SwipeRefreshLayout root to the FrameLayout found by the frameContainer ID, and also
 * exposes the root as swipeRefreshLayout. bind throws with the resource name if the frame is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SwipeFrameBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same object as rootView, offered as a public field alongside getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeFrameBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeFrameBinding bind(@NonNull View rootView) {
    // Only one ID is looked up, so a break always reports frameContainer.
    int id;
    missingId: {
      id = ResourceIds.frameContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the frame
      // was found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeFrameBinding((SwipeRefreshLayout) rootView, frameLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
