/*
 * Binds a RelativeLayout-rooted layout from LayoutIds.text_image_image_layout to a text and two
 * images. inflate creates the tree unattached, adds it to the parent when asked, then calls bind.
 * bind checks titleText, trailingImage and secondaryImage in order and throws naming the first one
 * missing.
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

public final class TextImageImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView primaryText;

  /**
   * Despite the name, this field is set from the trailingImage ID.
   */
  @NonNull
  public final AppCompatImageView leadingImage;

  /**
   * Set from the secondaryImage ID; it is an AppCompatImageView like the other image.
   */
  @NonNull
  public final AppCompatImageView leadingImageSpacer;

  private TextImageImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView primaryText,
      @NonNull AppCompatImageView leadingImage,
      @NonNull AppCompatImageView leadingImageSpacer) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.leadingImage = leadingImage;
    this.leadingImageSpacer = leadingImageSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.titleText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // With titleText found and trailingImage absent, the break leaves id at
      // ResourceIds.trailingImage, and secondaryImage is never looked up.
      id = ResourceIds.trailingImage;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ResourceIds.secondaryImage;
      AppCompatImageView leadingImageSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leadingImageSpacer == null) {
        break missingId;
      }

      // The root cast to RelativeLayout follows all three lookups, so a wrong root type throws
      // ClassCastException.
      return new TextImageImageBinding((RelativeLayout) rootView, primaryText, leadingImage,
          leadingImageSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextImageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.text_image_image_layout, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
