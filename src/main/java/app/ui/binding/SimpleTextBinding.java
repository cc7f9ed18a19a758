/*
 * Binds a small layout whose RelativeLayout root is also exposed as container, together with one
 * TextView title. inflate creates the layout and calls bind, which casts the root and then looks
 * up the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  private final RelativeLayout root;
  
  /**
   * root and container always receive the same object from bind.
   */
  private SimpleTextBinding(@NonNull final RelativeLayout root,
      @NonNull final RelativeLayout container, @NonNull final TextView title) {
    this.root = root;
    this.container = container;
    this.title = title;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }
  
  /**
   * attachToParent true calls addView on parent, so it needs a non-null parent.
   */
  @NonNull
  public static SimpleTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.simple_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SimpleTextBinding.bind(root);
  }
  
  @NonNull
  public static SimpleTextBinding bind(@NonNull final View rootView) {
    int id;
    
    // The root is cast instead of looked up because findChildViewById never returns the view it is
    // given. The cast runs before the labeled block, so a wrong root type throws
    // ClassCastException before the title lookup.
    final RelativeLayout container = (RelativeLayout) rootView;
    
    missingId: {
      // text_title is also the title ID in TitledContainerBinding; each lookup searches only below
      // its own root.
      id = AppResourceIds.ResourceIds.text_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      return new SimpleTextBinding(container, container, title);
    }
    // Reached only when the title is absent, so the message always names text_title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
