/*
 * Wraps a layout whose root is itself the image view, so root and imageView are the same object
 * and bind does no id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView imageView;

  private IconBinding(@NonNull AppCompatImageView root, @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static IconBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatImageView.
    AppCompatImageView imageView = (AppCompatImageView) rootView;
    return new IconBinding(imageView, imageView);
  }
}
