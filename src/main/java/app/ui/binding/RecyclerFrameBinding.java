/*
 * Gives typed access to a FrameLayout-rooted tree that contains an inner FrameLayout and a
 * RecyclerView. bind looks up the inner frame first and then the list, each by id below the root,
 * and throws a NullPointerException naming the first id that is missing. Otherwise it wraps the
 * root and both children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the frame fields of the other bindings here, this one is a separate child found by
      // id, so it is a different view from getRoot().
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails with
      // ClassCastException only after both children are found.
      return new RecyclerFrameBinding((FrameLayout) rootView, frame, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
