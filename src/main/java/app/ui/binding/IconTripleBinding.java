/*
 * Binds a layout whose root is a RelativeLayout, holding an overlay view and three image views.
 * inflate creates the tree and bind checks the four IDs in order. Only a complete set reaches the
 * private constructor. When the first ID is absent, bind raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class IconTripleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  private IconTripleBinding(@NonNull RelativeLayout root, @NonNull View overlayView,
      @NonNull AppCompatImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AppCompatImageView thirdImage) {
    this.root = root;
    this.overlayView = overlayView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * attachToParent is applied by hand after inflating unattached, so bind receives the inflated
   * root and not the parent. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static IconTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTripleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.layout_holder_attachment;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.placeholder_icon;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast requires the layout root to
      // be a RelativeLayout.
      return new IconTripleBinding((RelativeLayout) rootView, overlayView, firstImage, secondImage, thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
