/*
 * Binds the views of a card layout into typed, final fields so callers can reach them without
 * repeated lookups. inflate builds the layout from LayoutIds.cardInfo and hands its root to bind.
 * bind casts that root to CardView, finds six TextView children and one included row by resource
 * id, and binds the row through IconTextRowBinding2. The private constructor is called only from
 * bind, and only after every lookup succeeded, so a returned binding never has an unset field; if
 * any child is absent, bind throws instead.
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

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CardInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very object also stored in cardView, because bind passes the
   * same cast root view for both arguments.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final CardView cardView;

  /**
   * Wraps the child with id includedInfo. It is built by IconTextRowBinding2.bind before the
   * remaining TextView lookups run.
   */
  @NonNull
  public final IconTextRowBinding2 includedInfoBinding;

  @NonNull
  public final TextView labelView;

  /**
   * Found under ResourceIds.secondaryText rather than under an id named after this field.
   */
  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final TextView subValueView;

  @NonNull
  public final TextView footerLabelView;

  @NonNull
  public final TextView footerValueView;

  private CardInfoBinding(@NonNull CardView rootCard, @NonNull CardView cardView,
      @NonNull IconTextRowBinding2 includedInfoBinding, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull TextView subLabelView, @NonNull TextView subValueView,
      @NonNull TextView footerLabelView, @NonNull TextView footerValueView) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.includedInfoBinding = includedInfoBinding;
    this.labelView = labelView;
    this.valueView = valueView;
    this.subLabelView = subLabelView;
    this.subValueView = subValueView;
    this.footerLabelView = footerLabelView;
    this.footerValueView = footerValueView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters without attaching the view.
    // Attaching is done separately below, so bind always receives this layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.cardInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root itself is the card. A layout whose root is not a CardView fails here with
      // ClassCastException before any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = ResourceIds.includedInfo;
      // The found view goes to IconTextRowBinding2.bind before labelView is searched, so that
      // nested binding is built even when a later lookup then fails.
      View includedInfoBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoBinding == null) {
        break missingId;
      }
      IconTextRowBinding2 binding = IconTextRowBinding2.bind(includedInfoBinding);

      id = ResourceIds.cardLabelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.subLabelView;
      TextView subLabelView = ViewBindings.findChildViewById(rootView, id);
      if (subLabelView == null) {
        break missingId;
      }

      id = ResourceIds.subValueView;
      TextView subValueView = ViewBindings.findChildViewById(rootView, id);
      if (subValueView == null) {
        break missingId;
      }

      id = ResourceIds.footerLabelView;
      TextView footerLabelView = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelView == null) {
        break missingId;
      }

      id = ResourceIds.footerValueView;
      TextView footerValueView = ViewBindings.findChildViewById(rootView, id);
      if (footerValueView == null) {
        break missingId;
      }

      return new CardInfoBinding((CardView) rootView, cardView, binding, labelView, valueView, subLabelView, subValueView, footerLabelView, footerValueView);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. For
    // example, a missing footerLabelView leaves id at ResourceIds.footerLabelView, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
