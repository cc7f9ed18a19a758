/*
 * Gives typed access to seven child views of an already inflated view: three LinearLayouts, three
 * AppCompatImageViews and one RelativeLayout. Only bind is offered, so the caller does the
 * inflating. bind checks each ID in turn and either returns the holder or throws naming the first
 * absent one. The root is stored as a plain View with no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageLinearBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView itemImage;

  /**
   * Bound as a LinearLayout, not a text view.
   */
  @NonNull
  public final LinearLayout labelName;

  @NonNull
  public final AppCompatImageView removeEntry;

  /**
   * Looked up from the root on its own, like removeEntry; neither is found through the other.
   */
  @NonNull
  public final RelativeLayout removeParent;

  @NonNull
  public final AppCompatImageView trailingIcon;

  private ImageLinearBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatImageView itemImage,
      @NonNull LinearLayout labelName, @NonNull AppCompatImageView removeEntry,
      @NonNull RelativeLayout removeParent, @NonNull AppCompatImageView trailingIcon) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.itemImage = itemImage;
    this.labelName = labelName;
    this.removeEntry = removeEntry;
    this.removeParent = removeParent;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Seven lookups are required. The first missing ID, in the order containerLayout, footerLayout,
   * itemImage, labelName, removeEntry, removeParent, trailingIcon, is the one reported.
   */
  @NonNull
  public static ImageLinearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If only trailingIcon is absent, the first six lookups succeed and the seventh break
      // reports ResourceIds.trailingIcon.
      id = ResourceIds.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ResourceIds.labelName;
      // A view with this ID that is not a LinearLayout throws ClassCastException here rather than
      // being reported missing.
      LinearLayout labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = ResourceIds.removeEntry;
      AppCompatImageView removeEntry = ViewBindings.findChildViewById(rootView, id);
      if (removeEntry == null) {
        break missingId;
      }

      id = ResourceIds.removeParent;
      RelativeLayout removeParent = ViewBindings.findChildViewById(rootView, id);
      if (removeParent == null) {
        break missingId;
      }

      id = ResourceIds.trailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this return cannot throw ClassCastException for the
      // root; only the typed child lookups can.
      return new ImageLinearBinding(rootView, containerLayout, footerLayout, itemImage, labelName,
          removeEntry, removeParent, trailingIcon);
    }
    // Runs only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
