/*
 * Wraps a row layout whose root is a LinearLayout and gives typed access to it and to its one
 * required Button child, which bind finds by id, so callers avoid repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final Button externalActionButton;

  private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull Button externalActionButton) {
    this.rootView = rootView;
    this.button = button;
    this.externalActionButton = externalActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing, with id naming that view.
    int id;
    missingId: {
      // The root itself is exposed as button, so rootView and button are the same object. A root
      // that is not a LinearLayout fails here with a ClassCastException before any child lookup.
      LinearLayout button = (LinearLayout) rootView;

      id = R.id.external_action_button;
      Button externalActionButton = ViewBindings.findChildViewById(rootView, id);
      if (externalActionButton == null) {
        break missingId;
      }

      return new ButtonRowBinding(button, button, externalActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
