/*
 * Holds typed references to the views of a card layout whose root is a CardView: a title text, a
 * divider, an icon image and a subtitle text. Callers either call inflate, which hands the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up each child by ID
 * and builds the binding only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  private CardItemBinding(@NonNull CardView rootView, @NonNull TextView cardTitle,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.divider = divider;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs, while the parent can still supply layout parameters; attaching
    // is then done by hand.
    View root = inflater.inflate(AppResourceIds.LayoutIds.card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block and
    // skips the return, so the code after the block reports the first ID that was not found.
    missingId: {
      id = AppResourceIds.ResourceIds.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.detail_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new CardItemBinding((CardView) rootView, cardTitle, divider, icon, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
