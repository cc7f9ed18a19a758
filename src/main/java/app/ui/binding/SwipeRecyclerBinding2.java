/*
 * Binds a RelativeLayout root containing a container, a RecyclerView, a SwipeRefreshLayout and two
 * included layouts. The included layouts are exposed as nested bindings. inflate produces the tree
 * and calls bind. bind finds each view and, for an included layout, passes its root to that
 * layout's own bind. If one of this layout's IDs is absent, bind throws a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class SwipeRecyclerBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding built by BottomNavBinding.bind from the view found under R.id.layout_row.
   */
  @NonNull
  public final BottomNavBinding includedRow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding from ButtonGroupBinding.bind. Its fields give access to the included layout's
   * views.
   */
  @NonNull
  public final ButtonGroupBinding includedItem;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private SwipeRecyclerBinding2(@NonNull RelativeLayout root,
      @NonNull BottomNavBinding includedRow, @NonNull RelativeLayout container,
      @NonNull RecyclerView recyclerView, @NonNull ButtonGroupBinding includedItem,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.includedRow = includedRow;
    this.container = container;
    this.recyclerView = recyclerView;
    this.includedItem = includedItem;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, since the inflated root is then added to
   * it by hand.
   */
  @NonNull
  public static SwipeRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root of the included layout is looked up here. Its inner views are then left to
      // the nested binding.
      id = R.id.layout_row;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      BottomNavBinding binding_includedRow = BottomNavBinding.bind(includedRow);

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // If a view inside the included layout is absent, ButtonGroupBinding.bind throws its own
      // exception naming that inner ID. This happens before refresh_layout is checked.
      ButtonGroupBinding binding_includedItem = ButtonGroupBinding.bind(includedItem);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Stores the nested bindings rather than the raw included views, so callers reach their
      // children through typed fields.
      return new SwipeRecyclerBinding2((RelativeLayout) rootView, binding_includedRow, container, recyclerView, binding_includedItem, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
