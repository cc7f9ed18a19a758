/*
 * Binds a LinearLayout holding a nested filters layout, a pull-to-refresh container and a recycler
 * view. bind finds the filters child and hands it to FiltersBinding.bind before looking up the
 * other two, so a missing view anywhere in that tree raises a NullPointerException naming the
 * first one found absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for header, rooted at a LinearLayout. Once bind returns, every field is non-null.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the filters child itself is its getRoot.
   */
  @NonNull
  public final FiltersBinding filtersBinding;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FiltersBinding filtersBinding, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filtersBinding = filtersBinding;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filtersBinding;
      // Only presence is checked here; the view's type and its children are checked by
      // FiltersBinding.bind.
      View filtersBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (filtersBindingRoot == null) {
        break missingId;
      }
      // Can throw on its own, with a message naming filterButton or filterCheckView, or a
      // ClassCastException if the found view is not a LinearLayout; in either case pullToRefresh
      // and recyclerView are never looked up.
      FiltersBinding filtersBinding = FiltersBinding.bind(filtersBindingRoot);

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs last, after all lookups including the nested bind.
      return new HeaderBinding((LinearLayout) rootView, filtersBinding, pullToRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
