/*
 * Wraps a list screen that has a swipe-refresh container, a recycler view, a progress bar and an
 * included empty-state row. inflate creates the tree from its layout resource and passes it to
 * bind. bind looks up the four required children in turn, binds the empty row through
 * ImageTextRowBinding3 and then builds the binding, throwing a NullPointerException that names the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled by ImageTextRowBinding3.bind, so the view with id emptyBinding must be a LinearLayout
   * that holds row_icon, row_title and row_subtitle.
   */
  @NonNull
  public final ImageTextRowBinding3 emptyBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshableListBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull ImageTextRowBinding3 emptyBinding, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.progressBar = progressBar;
    this.emptyBinding = emptyBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params from parent without
    // attaching it; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.refreshable_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The progress bar is found through the list_progress_bar id and is checked first, so it is
      // the id reported when every child is missing.
      id = R.id.list_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyBinding;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // A missing row child throws from ImageTextRowBinding3.bind with that row id, before
      // recyclerView and refreshLayout are checked.
      ImageTextRowBinding3 binding_emptyBinding = ImageTextRowBinding3.bind(emptyBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every child is found by id starting from rootView, so bind does not depend on how these
      // views are nested inside one another in the layout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all four lookups succeed; a root of another type
      // throws ClassCastException.
      return new RefreshableListBinding((FrameLayout) rootView, progressBar, binding_emptyBinding,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
