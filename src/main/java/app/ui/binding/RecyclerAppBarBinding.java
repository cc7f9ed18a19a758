/*
 * Wraps a screen layout that has an app bar, a toolbar, a recycler list, an empty-state container
 * and an included checkable card. There is no inflate, so the caller supplies the view tree. bind
 * finds the five required children by id and binds the card through CheckableCardBinding. It
 * builds the binding only when all five are present and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;

public final class RecyclerAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled by CheckableCardBinding.bind on the view with id item_binding; that view must be a
   * CardView holding card_check_box and card_container.
   */
  @NonNull
  public final CheckableCardBinding itemBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final Toolbar toolbar;

  private RecyclerAppBarBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CheckableCardBinding itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout emptyContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerAppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.item_binding;
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      // If a child of the card is missing, CheckableCardBinding.bind throws with that child's id,
      // so the message can name a view inside the card rather than a view of this layout.
      CheckableCardBinding binding_itemBinding = CheckableCardBinding.bind(itemBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The field named toolbar is filled from the view whose id is subtitle_toolbar, and here it
      // is typed only as a Toolbar.
      id = R.id.subtitle_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs after all lookups; a root of another type throws
      // ClassCastException.
      return new RecyclerAppBarBinding((CoordinatorLayout) rootView, appBar, binding_itemBinding,
          recyclerView, emptyContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
