/*
 * Binds an already inflated linear-layout row with an icon, a badge image and a text label; with
 * no inflate method, the caller supplies the view tree to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView label;

  /**
   * Only bind constructs this, after all three lookups succeeded.
   */
  private ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatImageView badge, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up icon, badge and label in that order; the first null result breaks out and its ID is
   * reported, and a root that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      // A badge view not of type AppCompatImageView fails with ClassCastException here.
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImageTextRowBinding((LinearLayout) rootView, icon, badge, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
