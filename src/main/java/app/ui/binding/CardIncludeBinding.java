/*
 * Wraps a card layout whose root is itself a CardView. It gives typed, non-null access to its
 * title text, a relative content layout and three included sub-layouts, each held through its own
 * binding. Callers either go through inflate, which then delegates to bind, or hand an already
 * inflated view to bind. bind resolves every child in a fixed order and throws on the first one
 * that is absent, so any instance it returns has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CardIncludeBinding implements ViewBinding {
  /**
   * The same object as cardView; bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IconTextRowBinding sectionHeader;

  @NonNull
  public final RecyclerBinding includedB;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ExtraPanelBinding includedC;

  private CardIncludeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textView, @NonNull IconTextRowBinding sectionHeader,
      @NonNull RecyclerBinding includedB, @NonNull RelativeLayout contentLayout,
      @NonNull ExtraPanelBinding includedC) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
    this.sectionHeader = sectionHeader;
    this.includedB = includedB;
    this.contentLayout = contentLayout;
    this.includedC = includedC;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout root rather than the
    // parent; attaching is then done by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.card_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root view is the card itself, so no lookup is made for it; a root of another type
      // fails here with ClassCastException.
      CardView cardView = (CardView) rootView;
      id = ResourceIds.title_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.section_header;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // The include's root is handed to the child binding, which runs its own lookups and may
      // throw for a view missing inside the include.
      IconTextRowBinding binding_sectionHeader = IconTextRowBinding.bind(sectionHeader);

      id = ResourceIds.recycler_include;
      View includedB = ViewBindings.findChildViewById(rootView, id);
      if (includedB == null) {
        break missingId;
      }
      RecyclerBinding binding_includedB = RecyclerBinding.bind(includedB);

      id = ResourceIds.card_content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.extra_panel_include;
      View includedC = ViewBindings.findChildViewById(rootView, id);
      if (includedC == null) {
        break missingId;
      }
      ExtraPanelBinding binding_includedC = ExtraPanelBinding.bind(includedC);

      return new CardIncludeBinding((CardView) rootView, cardView, textView, binding_sectionHeader,
          binding_includedB, contentLayout, binding_includedC);
    }
    // id still holds the last value assigned, the one whose lookup returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
