/*
 * Holds a FrameLayout root and one child view with id ResourceIds.contentView. inflate builds
 * LayoutIds.placeholderFrame and forwards its root to bind, which throws if that child is absent.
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

public final class PlaceholderFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Declared as View, so the id may sit on a view of any class. OverlayFrameBinding reads the same
   * id.
   */
  @NonNull
  public final View placeholderView;

  private PlaceholderFrameBinding(@NonNull FrameLayout rootLayout, @NonNull View placeholderView) {
    this.rootLayout = rootLayout;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlaceholderFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to this layout's root, and the
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.placeholderFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.contentView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast runs after the child lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once contentView was found.
      return new PlaceholderFrameBinding((FrameLayout) rootView, placeholderView);
    }
    // getResourceName turns the failed contentView id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
