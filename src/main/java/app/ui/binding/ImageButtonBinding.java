/*
 * Binds a LinearLayout root containing an image view and a button. bind is the only entry point,
 * so the caller supplies a view that is already inflated. If either child is absent, bind throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button actionButton;

  private ImageButtonBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull Button actionButton) {
    this.root = root;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is rootView itself, so it and root refer to one object. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Reused id, so that a break here reports action_button rather than action_image.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ImageButtonBinding((LinearLayout) rootView, imageView, contentLayout, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
