/*
 * Binds an already inflated frame layout that wraps a single RecyclerView found under the
 * recycler_list ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private RecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view the caller has already inflated; a missing recycler_list ends in
   * NullPointerException naming that ID.
   */
  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    missingId: {
      id = ResourceIds.recycler_list;
      // A view under this ID of another type throws ClassCastException at this assignment.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new RecyclerBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
