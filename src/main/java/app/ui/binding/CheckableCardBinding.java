/*
 * Wraps a card that holds a check box and a content container. It has only bind, so the caller
 * supplies the view tree; RecyclerAppBarBinding calls bind on its included item view. Both
 * children must be present, or bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class CheckableCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout container;

  private CheckableCardBinding(@NonNull CardView root, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.checkBox = checkBox;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CheckableCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The check box is looked up first, so if both children are missing the message names
      // card_check_box and not card_container.
      id = R.id.card_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.card_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast to CardView happens only after both lookups succeed; a root of any other type
      // throws ClassCastException.
      return new CheckableCardBinding((CardView) rootView, checkBox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
