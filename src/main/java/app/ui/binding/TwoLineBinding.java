/*
 * Gives typed access to a two-line row: a LinearLayout root with a title and a subtitle TextView.
 * bind finds both by id, uses the root itself as container, and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TwoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Same object as the one getRoot returns; bind fills it by casting the root, never by id, so it
   * cannot be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  private TwoLineBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // If title_text is absent, the break happens with id still set to it, so subtitle_text is not
    // checked and the message names title_text.
    missingId: {
      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs after both lookups, so a missing TextView is reported before a root of the wrong type
      // can raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new TwoLineBinding((LinearLayout) rootView, titleText, subtitleText, container);
    }
    // Reached only through a break; getResourceName gives the missing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
