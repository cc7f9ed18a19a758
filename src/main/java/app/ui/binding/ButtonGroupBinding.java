/*
 * Gives typed access to the views of a layout whose root is a FrameLayout, so callers read fields
 * instead of repeating ID lookups. The static bind method is the only way to get an instance. It
 * looks up ten views under a root that is already inflated, in a fixed order, and passes them to
 * the private constructor. If any view is absent it throws a NullPointerException naming the first
 * absent ID. SwipeRecyclerBinding2 calls bind on an included layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ButtonGroupBinding implements ViewBinding {
  /**
   * The bound root, reachable only through getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind, where each argument has already passed a null
   * check.
   */
  private ButtonGroupBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
      @NonNull AppCompatButton actionButton, @NonNull Group group, @NonNull View divider,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.group = group;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.constraintLayout = constraintLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.relativeLayout = relativeLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that failed. For example, if header_title is found but button is not, id equals
    // R.id.button when the message is built.
    int id;
    // A failed lookup breaks out of this block. The block's only exit without a break is the
    // return at its end, so any code after it runs only when a view is missing.
    missingId: {
      id = R.id.header_title;
      // findChildViewById searches the views below rootView, never rootView itself. This lookup
      // order decides which ID is reported when several are absent.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.item_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.item_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ButtonGroupBinding((FrameLayout) rootView, titleText, actionButton, group, divider, subtitleText, constraintLayout, firstText, secondText, relativeLayout, footerText);
    }
    // Converts the numeric ID into its resource name, so the message names the view rather than
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
