/*
 * Wraps a row with an icon, a title and a subtitle. bind finds the three required children by id
 * and exposes the root LinearLayout twice, as getRoot() and as container. RefreshableListBinding
 * binds its included empty view through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ImageTextRowBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout container;

  private ImageTextRowBinding3(@NonNull LinearLayout root, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout container) {
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRowBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run icon, title, subtitle, so when several are missing the message names the first
      // of these that is absent.
      id = R.id.row_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root view itself, so container and getRoot()
      // return the same object. The cast throws ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ImageTextRowBinding3((LinearLayout) rootView, iconView, titleView, subtitleView,
          container);
    }
    // For example, if row_icon and row_title are found but row_subtitle is not, id still holds
    // row_subtitle when the block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
