/*
 * Binds an already inflated side bar, since no inflate method exists here, to its
 * itemsFilteredOutView text and its reset-filters button. bind looks up the text first and the
 * button second, so when both are absent the exception names the text view's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for side_bar, rooted at a LinearLayout. Once bind returns, every field is non-null.
 */
public final class SideBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemsFilteredOutView;

  @NonNull
  public final Button resetFiltersButton;

  private SideBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemsFilteredOutView, @NonNull Button resetFiltersButton) {
    this.rootView = rootView;
    this.itemsFilteredOutView = itemsFilteredOutView;
    this.resetFiltersButton = resetFiltersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemsFilteredOutView;
      TextView itemsFilteredOutView = ViewBindings.findChildViewById(rootView, id);
      if (itemsFilteredOutView == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      Button resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The root must be a LinearLayout or
      // this cast throws ClassCastException, which the missing-id message does not cover.
      return new SideBarBinding((LinearLayout) rootView, itemsFilteredOutView, resetFiltersButton);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
