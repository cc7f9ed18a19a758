/*
 * Binds a FrameLayout root and its single child found under ResourceIds.contentView, either by
 * inflating LayoutIds.overlayFrame or by binding an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class OverlayFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Typed as plain View, so a view of any class carrying the contentView id is accepted.
   * PlaceholderFrameBinding reads the same id.
   */
  @NonNull
  public final View overlayView;

  private OverlayFrameBinding(@NonNull FrameLayout rootLayout, @NonNull View overlayView) {
    this.rootLayout = rootLayout;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OverlayFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always gets this layout's root.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.overlayFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayFrameBinding bind(@NonNull View rootView) {
    // There is only one lookup, so id can only hold ResourceIds.contentView when the exception
    // below is reached.
    int id;
    missingId: {
      id = ResourceIds.contentView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new OverlayFrameBinding((FrameLayout) rootView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
