/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing that one view both as the root
 * and as list. No child lookup is done, so bind succeeds for any RecyclerView, and inflate adds
 * only the optional attach step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView list;
  
  @NonNull
  private final RecyclerView root;
  
  /**
   * root and list always receive the same object from bind.
   */
  private RecyclerViewBinding(@NonNull final RecyclerView root, @NonNull final RecyclerView list) {
    this.root = root;
    this.list = list;
  }
  
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return this.root;
  }
  
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerViewBinding.bind(root);
  }
  
  @NonNull
  public static RecyclerViewBinding bind(@NonNull final View rootView) {
    // This explicit check gives a NullPointerException naming rootView instead of a failure at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Throws ClassCastException when the view is not a RecyclerView; there is no ID lookup in this
    // binding.
    final RecyclerView list = (RecyclerView) rootView;
    
    return new RecyclerViewBinding(list, list);
  }
}
