/*
 * Binds an already inflated LinearLayout with title and subtitle TextViews. bind finds both by id
 * and exposes the root again as container, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTwoTextBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final LinearLayout container;

  private LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull LinearLayout container) {
    this.rootView = rootView;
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
  public static LinearTwoTextBinding bind(@NonNull View rootView) {
    int id;
    // title is checked first, then subtitle; a break skips the return, so the exception code runs
    // with id set to the lookup that failed.
    missingId: {
      id = app.res.ResourceIds.linearTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.res.ResourceIds.linearSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This aliases the root, and the same cast is repeated in the constructor call.
      LinearLayout container = (LinearLayout) rootView;

      return new LinearTwoTextBinding((LinearLayout) rootView, title, subtitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
