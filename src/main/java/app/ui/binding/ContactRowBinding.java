/*
 * Gives typed, non-null access to nine child views of a LinearLayout: three rows for location,
 * assignee and due date, each with a value text, its row container and an edit icon. The only way
 * to get an instance is bind, which looks up each child under the given root in a fixed order and
 * passes them all to the private constructor, so a built object never holds an unfound view.
 * Callers inflate the layout themselves and hand its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Binding for the contact_row layout: the location, assignee and due date rows of the detail
 * panel, each with its value and edit icon. DetailPanelBinding binds it for its contact include.
 */
public final class ContactRowBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it rather than any child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final AppCompatImageView locationEditIcon;

  @NonNull
  public final TextView assigneeValue;

  @NonNull
  public final LinearLayout assigneeRow;

  @NonNull
  public final AppCompatImageView assigneeEditIcon;

  @NonNull
  public final TextView dueDateValue;

  @NonNull
  public final LinearLayout dueDateRow;

  @NonNull
  public final AppCompatImageView dueDateEditIcon;

  /**
   * Private so that bind, which null-checks every view first, is the only way to build one.
   */
  private ContactRowBinding(@NonNull LinearLayout rootView, @NonNull TextView locationValue,
      @NonNull LinearLayout locationRow, @NonNull AppCompatImageView locationEditIcon,
      @NonNull TextView assigneeValue, @NonNull LinearLayout assigneeRow,
      @NonNull AppCompatImageView assigneeEditIcon, @NonNull TextView dueDateValue,
      @NonNull LinearLayout dueDateRow, @NonNull AppCompatImageView dueDateEditIcon) {
    this.rootView = rootView;
    this.locationValue = locationValue;
    this.locationRow = locationRow;
    this.locationEditIcon = locationEditIcon;
    this.assigneeValue = assigneeValue;
    this.assigneeRow = assigneeRow;
    this.assigneeEditIcon = assigneeEditIcon;
    this.dueDateValue = dueDateValue;
    this.dueDateRow = dueDateRow;
    this.dueDateEditIcon = dueDateEditIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in location, assignee, due date order, so when several are absent the
   * first in that order is the one reported. Example: if location_value and location_row are found
   * but location_edit_icon is not, id still holds R.id.location_edit_icon when the block is left,
   * and the message ends with that view's full resource name, in the form
   * package:id/location_edit_icon.
   */
  @NonNull
  public static ContactRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id naming that view.
    int id;
    missingId: {
      id = R.id.location_value;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.location_row;
      LinearLayout locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.location_edit_icon;
      AppCompatImageView locationEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationEditIcon == null) {
        break missingId;
      }

      id = R.id.assignee_value;
      TextView assigneeValue = ViewBindings.findChildViewById(rootView, id);
      if (assigneeValue == null) {
        break missingId;
      }

      id = R.id.assignee_row;
      LinearLayout assigneeRow = ViewBindings.findChildViewById(rootView, id);
      if (assigneeRow == null) {
        break missingId;
      }

      id = R.id.assignee_edit_icon;
      AppCompatImageView assigneeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (assigneeEditIcon == null) {
        break missingId;
      }

      id = R.id.due_date_value;
      TextView dueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValue == null) {
        break missingId;
      }

      id = R.id.due_date_row;
      LinearLayout dueDateRow = ViewBindings.findChildViewById(rootView, id);
      if (dueDateRow == null) {
        break missingId;
      }

      id = R.id.due_date_edit_icon;
      AppCompatImageView dueDateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (dueDateEditIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of another type
      // throws ClassCastException here, while a missing child is reported first.
      return new ContactRowBinding((LinearLayout) rootView, locationValue, locationRow,
          locationEditIcon, assigneeValue, assigneeRow, assigneeEditIcon, dueDateValue, dueDateRow,
          dueDateEditIcon);
    }
    // Turns the numeric id back into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
