/*
 * Binds an already inflated LinearLayout holding an AppCompatImageView and two TextViews. bind
 * looks up the image, title and subtitle in that order, stops at the first one it can't find and
 * throws with that view's resource name. Otherwise it returns an instance whose container field
 * and getRoot both give the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTwoTextBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final AppCompatImageView image;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final LinearLayout container;

  private LinearImageTwoTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageTwoTextBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block with id left at the failing view's id; for example, a
    // missing subtitle leaves id as ResourceIds.twoTextSubtitle.
    missingId: {
      id = app.res.ResourceIds.twoTextImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.res.ResourceIds.twoTextTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.res.ResourceIds.twoTextSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // container is not searched for: it is the root cast to LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new LinearImageTwoTextBinding((LinearLayout) rootView, image, title, subtitle,
          container);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
