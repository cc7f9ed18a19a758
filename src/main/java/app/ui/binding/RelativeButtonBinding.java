/*
 * Binds an already inflated RelativeLayout holding a Button and a LinearLayout with a TextView.
 * bind searches for the button, the content layout and the text by id in that order, and throws
 * NullPointerException with the first missing one's resource name. The root is kept as both
 * rootView and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeButtonBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;
  @NonNull public final Button button;
  @NonNull public final RelativeLayout container;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final TextView text;

  private RelativeButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ResourceIds.relativeButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The container is taken from the root between two lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before the content layout is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = app.res.ResourceIds.relativeButtonContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The text view is searched from the root, not from contentLayout, so it only has to be
      // somewhere beneath the root.
      id = app.res.ResourceIds.relativeButtonText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RelativeButtonBinding((RelativeLayout) rootView, button, container, contentLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
