/*
 * Binds a FrameLayout that wraps one AppCompatImageView. inflate creates the view from its layout
 * and calls bind, and bind finds the image by id and exposes the root both through getRoot and the
 * container field.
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

public final class ImageFrameBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;
  @NonNull public final AppCompatImageView image;
  @NonNull public final FrameLayout container;

  private ImageFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params without adding the view; the view
    // is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(app.res.LayoutIds.layoutImageFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ResourceIds.imageFrameImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The image is the only child that is searched; container is the root cast, so only the
      // image can trigger the missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      return new ImageFrameBinding((FrameLayout) rootView, image, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
