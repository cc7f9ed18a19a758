/*
 * Binds an already inflated LinearLayout row holding an ImageView and a TextView, both found by id
 * in bind; a missing child ends in a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTextBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView icon;
  @NonNull public final TextView label;

  private LinearImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageTextBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before label, so when both are absent the message names the icon's id.
    missingId: {
      id = app.res.ResourceIds.imageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.imageTextLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new LinearImageTextBinding((LinearLayout) rootView, icon, label);
    }
    // The id is resolved to its resource name only on failure, so the success path does no
    // resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
