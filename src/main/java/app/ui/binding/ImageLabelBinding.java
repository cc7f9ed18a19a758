/*
 * Binds a constraint-layout label built from a title, an image and a subtitle. inflate hands the
 * new tree to bind, which finds the three children by ID and throws NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attaching happens below by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.image_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    missingId: {
      // The checked order is image_title, image, image_subtitle, so a layout missing all three is
      // reported as missing image_title.
      id = ResourceIds.image_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.image_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ImageLabelBinding((ConstraintLayout) rootView, title, icon, subtitle);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
