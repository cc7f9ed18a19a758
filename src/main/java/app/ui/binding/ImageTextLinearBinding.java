/*
 * Binds a LinearLayout-rooted row to an icon and a text, found by the rowIcon and rowText IDs. It
 * throws with the resource name of whichever one is absent first. Only bind is provided, so the
 * caller inflates the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageTextLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final TextView primaryText;

  /**
   * Not a child view: it is the root itself, so containerLayout and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ImageTextLinearBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leadingImage, @NonNull TextView primaryText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.primaryText = primaryText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextLinearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.rowIcon;
      // Filled from the rowIcon ID.
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ResourceIds.rowText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // No lookup is needed here, so id is not updated. A root that is not a LinearLayout throws
      // ClassCastException at this point, after both children were found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ImageTextLinearBinding((LinearLayout) rootView, leadingImage, primaryText,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
