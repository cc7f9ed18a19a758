/*
 * Binds a form whose root is a LinearLayout to typed fields for fourteen text labels, five row
 * containers, an EditText input and an image icon. There is no inflate method, so a caller
 * inflates the layout elsewhere and passes its root to bind. bind searches for twenty-one ids in a
 * fixed sequence and stops at the first one not found, throwing a NullPointerException that names
 * it. Otherwise it passes all twenty-one views and the root to the private constructor. Several
 * fields are looked up under ids whose names differ from the field name, so check bind to see
 * which id supplies a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class FormDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final TextView twelfthLabel;

  /**
   * Takes the views in bind's lookup order, with the rows interleaved among the labels as they are
   * found, so each argument in bind's call must line up by position; with this many TextView
   * parameters, swapping two would still compile and would put views in the wrong fields.
   */
  private FormDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull LinearLayout firstRow, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull LinearLayout secondRow,
      @NonNull TextView fourthLabel, @NonNull LinearLayout thirdRow,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull EditText input,
      @NonNull AppCompatImageView icon, @NonNull TextView seventhLabel,
      @NonNull LinearLayout fourthRow, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel,
      @NonNull LinearLayout fifthRow, @NonNull TextView thirteenthLabel,
      @NonNull TextView fourteenthLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondRow = secondRow;
    this.fourthLabel = fourthLabel;
    this.thirdRow = thirdRow;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.input = input;
    this.icon = icon;
    this.seventhLabel = seventhLabel;
    this.fourthRow = fourthRow;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.fifthRow = fifthRow;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any of the twenty-one checks jump straight to the shared error path
    // below, with id already set to the lookup that failed.
    missingId: {
      id = ResourceIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // firstRow is found under the action_container id, so renaming or removing that id in the
      // layout breaks this lookup.
      id = ResourceIds.action_container;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // sixthLabel is supplied by the view carrying the footer_text id.
      id = ResourceIds.footer_text;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ResourceIds.input;
      // The generic result of findChildViewById is cast to EditText at this assignment, so a view
      // of another type under this id fails here with ClassCastException instead of reaching the
      // null check; the same holds for every typed lookup in this method.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ResourceIds.eighth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = ResourceIds.ninth_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = ResourceIds.tenth_label;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = ResourceIds.eleventh_label;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.twelfth_label;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      // fifthRow is found under the right_container id, not under a row-named id like the other
      // rows.
      id = ResourceIds.right_container;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = ResourceIds.thirteenth_label;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = ResourceIds.fourteenth_label;
      TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a missing view is
      // reported before a wrong root type is.
      return new FormDetailsBinding((LinearLayout) rootView, firstLabel, firstRow, secondLabel,
          thirdLabel, secondRow, fourthLabel, thirdRow, fifthLabel, sixthLabel, input, icon,
          seventhLabel, fourthRow, eighthLabel, ninthLabel, tenthLabel, eleventhLabel,
          twelfthLabel, fifthRow, thirteenthLabel, fourteenthLabel);
    }
    // getResourceName turns the failed numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
