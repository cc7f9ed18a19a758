/*
 * Binds a RelativeLayout row that holds two required text views, pairText and pairUnit, and
 * exposes the root a second time as twoLineRow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class TextPairRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pairText;

  @NonNull
  public final TextView pairUnit;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final RelativeLayout twoLineRow;

  private TextPairRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView pairText,
      @NonNull TextView pairUnit, @NonNull RelativeLayout twoLineRow) {
    this.rootView = rootView;
    this.pairText = pairText;
    this.pairUnit = pairUnit;
    this.twoLineRow = twoLineRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      // Lookups run pair_text first, then pair_unit, so when both are missing the exception names
      // pair_text.
      id = R.id.pair_text;
      TextView pairText = ViewBindings.findChildViewById(rootView, id);
      if (pairText == null) {
        break missingId;
      }

      id = R.id.pair_unit;
      TextView pairUnit = ViewBindings.findChildViewById(rootView, id);
      if (pairUnit == null) {
        break missingId;
      }

      // This cast comes after the child lookups, so missing text views are reported before a root
      // of the wrong type raises ClassCastException.
      RelativeLayout twoLineRow = (RelativeLayout) rootView;

      return new TextPairRowBinding((RelativeLayout) rootView, pairText, pairUnit, twoLineRow);
    }
    // Example: a row that lacks only pair_unit leaves id at that constant, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
