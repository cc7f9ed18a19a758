/*
 * Binds the expanded_row_layout tree, a FrameLayout root holding text views, two image icons and
 * several linear containers, to typed public fields. inflate creates the tree unattached, attaches
 * it to parent only on request, and passes it to bind. bind checks eleven ids one by one in a
 * fixed sequence and throws a NullPointerException naming the first id it cannot find. The frame
 * field is not looked up; it is the root view cast to FrameLayout, so it is the same object
 * getRoot() returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ExpandedRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter order follows the lookup order in bind, not the order the fields are declared in, so
   * a new view must be added at matching positions in both this signature and the call in bind.
   */
  private ExpandedRowBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout footerContainer,
      @NonNull TextView footerText, @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatImageView endIcon, @NonNull TextView subtitleText,
      @NonNull FrameLayout frame, @NonNull LinearLayout leftContainer,
      @NonNull TextView titleText, @NonNull LinearLayout rightContainer,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.actionContainer = actionContainer;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.subtitleText = subtitleText;
    this.frame = frame;
    this.leftContainer = leftContainer;
    this.titleText = titleText;
    this.rightContainer = rightContainer;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters to the root, while
    // false keeps it detached, so the returned view is the FrameLayout root and not parent.
    View root = inflater.inflate(LayoutIds.expanded_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so when a lookup returns null the break leaves id
    // holding exactly that missing resource; for example, if start_icon is absent, the four views
    // before it are found, the fifth search fails and the message names start_icon.
    missingId: {
      id = ResourceIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ResourceIds.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it cannot be missing and never triggers the
      // exception; the cast fails with ClassCastException if the root is another type.
      FrameLayout frame = (FrameLayout) rootView;

      id = ResourceIds.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ResourceIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ExpandedRowBinding((FrameLayout) rootView, labelText, actionContainer,
          footerContainer, footerText, startIcon, endIcon, subtitleText, frame, leftContainer,
          titleText, rightContainer, valueText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
