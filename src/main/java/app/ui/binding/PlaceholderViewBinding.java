/*
 * Wraps a layout whose root is itself the only exposed view, so no child lookups are made and bind
 * can fail only on a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

/**
 * A view binding of the layout placeholder_view_layout.
 */
public final class PlaceholderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final View placeholder;

  private PlaceholderViewBinding(@NonNull View rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.placeholder_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderViewBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path, because the constructor merely stores the
    // reference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaceholderViewBinding(rootView, rootView);
  }
}
