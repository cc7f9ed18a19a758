/*
 * Binds a single-view layout in which the root AppCompatImageView is also the exposed image field.
 * There are no children to find, so bind rejects a null root, casts it and stores the same
 * reference twice.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding2 implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ImageViewBinding2(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding2 bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding whose fields are
    // all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ImageViewBinding2((AppCompatImageView) rootView, image);
  }
}
