/*
 * Wraps a layout whose root is a single AppCompatImageView, returning that one object both from
 * getRoot() and as imageView, without any id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView imageView;

  private ImageViewBinding(@NonNull AppCompatImageView root, @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatImageView.
    AppCompatImageView imageView = (AppCompatImageView) rootView;
    return new ImageViewBinding(imageView, imageView);
  }
}
