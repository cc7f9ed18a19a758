/*
 * Binds a SwipeRefreshLayout root that holds a progress bar, a recycler, and a header and footer
 * that are themselves bound by SearchBarBinding and CheckableItemBinding. bind looks up
 * progressBar, recyclerHeader, recyclerView and recyclerFooter in that order, binding each
 * included view as soon as it is found. It throws naming the first absent ID. The root is also
 * exposed as swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;

public final class SwipeRecyclerProgressBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built from the view with the recyclerHeader ID, not that view itself.
   */
  @NonNull
  public final SearchBarBinding recyclerHeader;

  @NonNull
  public final SmoothScrollRecyclerView recyclerView;

  @NonNull
  public final CheckableItemBinding recyclerViewFooter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRecyclerProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SearchBarBinding recyclerHeader,
      @NonNull SmoothScrollRecyclerView recyclerView,
      @NonNull CheckableItemBinding recyclerViewFooter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerHeader = recyclerHeader;
    this.recyclerView = recyclerView;
    this.recyclerViewFooter = recyclerViewFooter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recyclerHeader;
      View recyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeader == null) {
        break missingId;
      }
      // This nested bind runs before recyclerView is looked up. Any exception it throws is not
      // caught here, so it stops the remaining lookups without reaching the missing-ID message
      // below.
      SearchBarBinding binding_recyclerHeader = SearchBarBinding.bind(recyclerHeader);

      id = ResourceIds.recyclerView;
      SmoothScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The footer uses the recyclerFooter ID, while the field is named recyclerViewFooter.
      id = ResourceIds.recyclerFooter;
      View recyclerViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFooter == null) {
        break missingId;
      }
      CheckableItemBinding binding_recyclerViewFooter = CheckableItemBinding.bind(recyclerViewFooter);

      // No ID lookup here; the cast fails with ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRecyclerProgressBinding((SwipeRefreshLayout) rootView, progressBar,
          binding_recyclerHeader, recyclerView, binding_recyclerViewFooter, swipeRefreshLayout);
    }
    // Reached only by a break, naming whichever of the four IDs first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
