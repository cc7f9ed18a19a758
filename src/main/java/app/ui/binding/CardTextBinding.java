/*
 * Gives typed access to a card layout that holds one text view; inflate creates it from its layout
 * resource, and bind checks that the single required child exists before wrapping it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView titleView;

  private CardTextBinding(@NonNull CardView root, @NonNull TextView titleView) {
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates in the same order as the other inflating bindings: layout params come from parent,
    // and adding the view is left to the attachToParent flag.
    View root = inflater.inflate(R.layout.card_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.nameView;
      // The field titleView is filled from the child whose id is nameView, so renaming either one
      // must keep this pairing.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a CardView.
      return new CardTextBinding((CardView) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
