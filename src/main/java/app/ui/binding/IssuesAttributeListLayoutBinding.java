/*
 * Turns an attribute-list view tree into one object holding its FrameLayout root, its empty-state
 * container and its RecyclerView. Callers either call inflate, which builds the tree from the
 * layout and then binds it, or call bind on a tree they already have. Both paths end in bind,
 * which looks up each child by id and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Binds the attribute list layout (the list of an attribute's values and its empty state) with
 * ViewBinding.
 */
public final class IssuesAttributeListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final FrameLayout root;

  private IssuesAttributeListLayoutBinding(@NonNull final FrameLayout root,
      @NonNull final FrameLayout emptyStateContainer, @NonNull final RecyclerView recyclerView) {
    this.root = root;
    this.emptyStateContainer = emptyStateContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static IssuesAttributeListLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The tree is inflated unattached so that inflate returns its own root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(LayoutIds.issues_attribute_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return IssuesAttributeListLayoutBinding.bind(root);
  }

  @NonNull
  public static IssuesAttributeListLayoutBinding bind(@NonNull final View rootView) {
    int id;

    missingId: {
      id = ViewIds.empty_state_container;
      final FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout fails
      // with a ClassCastException rather than the missing-id exception.
      return new IssuesAttributeListLayoutBinding((FrameLayout) rootView, emptyStateContainer, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
