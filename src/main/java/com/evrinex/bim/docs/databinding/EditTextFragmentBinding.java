/*
 * Binds the edit_text_fragment layout by finding its single EditText, content, under the root.
 * bind throws a NullPointerException naming that id if the view is absent.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the text edit screen (edit_text_fragment): the edited text field.
 */
public final class EditTextFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText content;

  /**
   * Private, so only bind creates instances, and only after it has found content.
   */
  private EditTextFragmentBinding(@NonNull View rootView, @NonNull EditText content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFragmentBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.content when the error below is raised.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new EditTextFragmentBinding(rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
