/*
 * Binds a layout rooted at a FrameLayout that contains an empty-state row and a RecyclerView.
 * inflate creates the layout and forwards it to bind. bind first resolves the empty-state view and
 * wraps it with ImageTextRowBinding3.bind, then finds the list. Any instance that gets built has
 * both fields non-null.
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

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class RecyclerListFrameBinding implements ViewBinding {
  /**
   * A nested binding for the included row, so the row's own views are reached through it.
   */
  @NonNull
  public final ImageTextRowBinding3 emptyState;
  
  @NonNull
  public final RecyclerView list;
  
  @NonNull
  private final FrameLayout root;
  
  private RecyclerListFrameBinding(@NonNull final FrameLayout root,
      @NonNull final ImageTextRowBinding3 emptyState, @NonNull final RecyclerView list) {
    this.root = root;
    this.emptyState = emptyState;
    this.list = list;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }
  
  /**
   * attachToParent true calls addView on parent, so it needs a non-null parent; otherwise the view
   * is returned unattached.
   */
  @NonNull
  public static RecyclerListFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.recycler_list_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerListFrameBinding.bind(root);
  }
  
  @NonNull
  public static RecyclerListFrameBinding bind(@NonNull final View rootView) {
    int id;
    
    missingId: {
      id = AppResourceIds.ResourceIds.recycler_empty_state;
      final View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Any failure inside ImageTextRowBinding3.bind propagates from here before recycler_list is
      // checked, so it wins even when the list is also absent.
      final ImageTextRowBinding3 bindEmptyState = ImageTextRowBinding3.bind(emptyState);
      
      id = AppResourceIds.ResourceIds.recycler_list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      
      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new RecyclerListFrameBinding((FrameLayout) rootView, bindEmptyState, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
