/*
 * Inflates or wraps a layout whose LinearLayout root holds two image buttons, a cancel button, a
 * title container and text views for title, assignee, status, date and date-time, exposing each as
 * a typed field. Both inflate overloads end in bind, which finds the nine children in a fixed
 * order and throws at the first one missing, so the private constructor only ever receives found
 * views. The one-argument inflate is the detached case, with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for daily_log_detail_header, rooted at a LinearLayout. Once bind returns, every
 * field is non-null.
 */
public final class DailyLogDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was inflated or passed to bind, not one of its
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAttachmentButton;

  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only through bind, which has already null-checked every argument.
   */
  private DailyLogDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAttachmentButton, @NonNull ImageView addPhotoButton,
      @NonNull TextView assigneeText, @NonNull Button cancelButton, @NonNull TextView dateText,
      @NonNull TextView dateTimeText, @NonNull TextView statusText,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addAttachmentButton = addAttachmentButton;
    this.addPhotoButton = addPhotoButton;
    this.assigneeText = assigneeText;
    this.cancelButton = cancelButton;
    this.dateText = dateText;
    this.dateTimeText = dateTimeText;
    this.statusText = statusText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * stays detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DailyLogDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, inflating with attachToRoot false still lets LayoutInflater build
   * layout params from that parent, and attaching afterwards with addView keeps the inflated root,
   * not the parent, as the view that gets bound. If attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DailyLogDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_log_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a child lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Example: with every view present except statusText, the first six lookups pass, id is
   * R.id.statusText when the block is left, and the message ends with the resource name of
   * statusText; titleContainer and titleText are never looked up.
   */
  @NonNull
  public static DailyLogDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAttachmentButton;
      ImageView addAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentButton == null) {
        break missingId;
      }

      id = R.id.addPhotoButton;
      ImageView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.assigneeText;
      TextView assigneeText = ViewBindings.findChildViewById(rootView, id);
      if (assigneeText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // but also lacks a child reports the missing child, not a ClassCastException.
      return new DailyLogDetailHeaderBinding((LinearLayout) rootView, addAttachmentButton,
          addPhotoButton, assigneeText, cancelButton, dateText, dateTimeText, statusText,
          titleContainer, titleText);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
