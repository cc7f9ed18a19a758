/*
 * Binds a RelativeLayout-rooted layout from LayoutIds.image_text_image_layout to an image, a text
 * and a second image. inflate produces the tree without attaching it, attaches it to the parent
 * only when asked, then calls bind. bind looks up the three children by ID in order and either
 * wraps them or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final AppCompatImageView trailingImage;

  private ImageTextImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView leadingImage, @NonNull TextView primaryText,
      @NonNull AppCompatImageView trailingImage) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.primaryText = primaryText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both leadingImage and titleText are absent,
      // only leadingImage is named.
      id = ResourceIds.leadingImage;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.trailingImage;
      AppCompatImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a wrong
      // root type gives ClassCastException.
      return new ImageTextImageBinding((RelativeLayout) rootView, leadingImage, primaryText,
          trailingImage);
    }
    // id still holds the ID of the failed lookup, and here it is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_text_image_layout, parent, false);
    // With attachToParent true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
