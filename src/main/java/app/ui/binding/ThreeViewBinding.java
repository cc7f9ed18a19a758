/*
 * Binds a view with two identified children and exposes them as untyped Views alongside the root.
 * There is no inflate, so the caller supplies the root, and bind throws naming first_view or
 * second_view if either is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ThreeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  private ThreeViewBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull View secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The root is stored as given, without a cast, so any view type is accepted as long as both
      // children are found under it.
      return new ThreeViewBinding(rootView, firstView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
