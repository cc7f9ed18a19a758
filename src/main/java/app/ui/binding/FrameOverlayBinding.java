/*
 * Binds an overlay layout, exposing its RelativeLayout root as containerView and its required
 * FrameLayout child, looked up under the overlay_progress_frame id, as progressBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class FrameOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Typed as FrameLayout to match the cast applied to the view found under overlay_progress_frame;
   * callers can only use it as a FrameLayout.
   */
  @NonNull
  public final FrameLayout progressBar;

  private FrameOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing, with id naming that view.
    int id;
    missingId: {
      // rootView and containerView end up as the same object. A root of any other type fails with
      // a ClassCastException before the child lookup runs.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.overlay_progress_frame;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FrameOverlayBinding(containerView, containerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
