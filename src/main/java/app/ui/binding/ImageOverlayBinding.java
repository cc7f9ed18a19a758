/*
 * Binds a FrameLayout root with an overlay view and an image view. inflate builds the tree
 * unattached, adds it to the parent when asked, and hands it to bind. bind then checks both
 * children before building the object. If a child is absent, bind raises a NullPointerException
 * with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatImageView imageView;

  private ImageOverlayBinding(@NonNull FrameLayout root, @NonNull View overlayView,
      @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.overlayView = overlayView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached so the returned view is this layout's root. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The ID is checked first for layout_holder_properties_data. If that view and
    // properties_data_icon are both absent, only the first is reported.
    missingId: {
      id = R.id.layout_holder_properties_data;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.properties_data_icon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageOverlayBinding((FrameLayout) rootView, overlayView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
