/*
 * Binds a layout whose RelativeLayout root doubles as container and which holds a header section,
 * wrapped by CircleImageFrameBinding, and a title TextView. inflate creates the layout from its
 * resource and forwards it to bind. bind casts the root, binds the header through its own bind
 * method, and then finds the title.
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
public final class TitledContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;
  
  @NonNull
  public final CircleImageFrameBinding header;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  private final RelativeLayout root;
  
  /**
   * root and container always receive the same object from bind.
   */
  private TitledContainerBinding(@NonNull final RelativeLayout root,
      @NonNull final RelativeLayout container, @NonNull final CircleImageFrameBinding header,
      @NonNull final TextView title) {
    this.root = root;
    this.container = container;
    this.header = header;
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
  public static TitledContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.titled_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TitledContainerBinding.bind(root);
  }
  
  @NonNull
  public static TitledContainerBinding bind(@NonNull final View rootView) {
    int id;
    
    // Cast rather than looked up because the lookup never returns the root; a wrong root type
    // throws ClassCastException before any lookup.
    final RelativeLayout container = (RelativeLayout) rootView;
    
    missingId: {
      // The header is checked in two steps. A null here breaks out naming titled_header, while
      // missing views inside the header fail within CircleImageFrameBinding.bind, before the title
      // is looked up.
      id = AppResourceIds.ResourceIds.titled_header;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      final CircleImageFrameBinding bindHeader = CircleImageFrameBinding.bind(header);
      
      // Uses the same text_title ID as SimpleTextBinding, looked up only below this root.
      id = AppResourceIds.ResourceIds.text_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      return new TitledContainerBinding(container, container, bindHeader, title);
    }
    // Reached only after a break, with id set to titled_header or text_title, whichever lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
