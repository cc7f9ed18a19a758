/*
 * Binds a SwipeRefreshLayout root to a SmoothScrollRecyclerView found by the recyclerView ID, and
 * also exposes the root as swipeRefreshLayout. bind throws naming the recyclerView ID if that view
 * is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SmoothScrollRecyclerView recyclerView;

  /**
   * The same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SmoothScrollRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      // A view with this ID that is not a SmoothScrollRecyclerView fails the implicit cast with
      // ClassCastException instead of being reported missing.
      SmoothScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the recycler was found, so a wrong root type surfaces as
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
