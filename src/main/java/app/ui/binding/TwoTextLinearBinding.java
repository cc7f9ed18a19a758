/*
 * Binds a LinearLayout root to two TextViews, found by the labelText and valueText IDs, and
 * exposes the root again as containerLayout. bind throws naming whichever ID is absent first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TwoTextLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The root itself, not a child: the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private TwoTextLinearBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextLinearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.labelText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // If labelText is found but valueText is not, id is ResourceIds.valueText at the break, and
      // that name is reported.
      id = ResourceIds.valueText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // This cast and the one below fail with ClassCastException when the root is not a
      // LinearLayout, after both texts were found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new TwoTextLinearBinding((LinearLayout) rootView, primaryText, secondaryText,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
