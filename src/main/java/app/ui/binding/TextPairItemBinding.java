/*
 * Binds a row whose LinearLayout root holds two required text views, found under the private_ and
 * title ids, and exposes them as typed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class TextPairItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The trailing underscore makes the name a legal Java identifier, since private is a keyword.
   * The id constant uses the same spelling.
   */
  @NonNull
  public final TextView private_;

  @NonNull
  public final TextView title;

  private TextPairItemBinding(@NonNull LinearLayout rootView, @NonNull TextView private_,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.private_ = private_;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      id = R.id.private_;
      TextView private_ = ViewBindings.findChildViewById(rootView, id);
      if (private_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups, so a missing private_ or title is
      // reported before any root type mismatch.
      return new TextPairItemBinding((LinearLayout) rootView, private_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
