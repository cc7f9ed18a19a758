/*
 * Wraps a LinearLayout holding a filter button and a check image, giving both as typed fields.
 * bind is the only entry point and no inflate is offered, so the root must come from a layout
 * inflated elsewhere or from an include, as HeaderBinding does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for filters, rooted at a LinearLayout. Once bind returns, every field is non-null.
 */
public final class FiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final ImageView filterCheckView;

  /**
   * Private; bind checks both children first.
   */
  private FiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button filterButton, @NonNull ImageView filterCheckView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterCheckView = filterCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * filterButton is looked up before filterCheckView, so if both are missing the message names
   * filterButton. A root that is not a LinearLayout throws ClassCastException at the return, after
   * both lookups pass.
   */
  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterCheckView;
      ImageView filterCheckView = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckView == null) {
        break missingId;
      }

      return new FiltersBinding((LinearLayout) rootView, filterButton, filterCheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
