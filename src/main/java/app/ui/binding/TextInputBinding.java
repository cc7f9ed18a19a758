/*
 * Wraps a TextInputLayout root and its single edit field. bind looks up the text_input child and
 * throws a NullPointerException naming that id if it is absent. layout is taken directly from the
 * root, so layout and getRoot() refer to the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.common.TextInputEditTextWithDoneButton;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIds;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditTextWithDoneButton input;

  @NonNull
  public final TextInputLayout layout;

  private TextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditTextWithDoneButton input, @NonNull TextInputLayout layout) {
    this.rootView = rootView;
    this.input = input;
    this.layout = layout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.text_input;
      // The assignment casts the found view to TextInputEditTextWithDoneButton, so a different
      // edit text type under text_input fails with ClassCastException, not with the missing-view
      // message.
      TextInputEditTextWithDoneButton input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      TextInputLayout layout = (TextInputLayout) rootView;

      return new TextInputBinding((TextInputLayout) rootView, input, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
