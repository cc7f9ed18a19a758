/*
 * Binds an already inflated layout with a LinearLayout root that holds an image and two text
 * views. There is no inflate method here, so callers inflate the layout themselves and pass its
 * root to bind. bind looks the three children up in order and fails on the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

public final class LinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private LinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResourceIds.ResourceIds.image_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.item_subtitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The view stored as title is found under the detail text ID, the same ID CardItemBinding
      // uses for its subtitle. The field name and the ID differ, so match by ID when editing the
      // layout.
      id = AppResourceIds.ResourceIds.detail_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LinearBinding((LinearLayout) rootView, imgView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
