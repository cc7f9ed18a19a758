/*
 * Looks up four child views of an already inflated item layout whose root is a RelativeLayout, and
 * keeps them with the root in final fields so callers need no further lookups. bind is the only
 * way to build an instance. It checks each child in a fixed order and either returns a binding
 * whose fields are all non-null or throws for the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final TextView title;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final CheckBox checkBox;
  
  @NonNull
  public final TextView subtitle;
  
  @NonNull
  private final RelativeLayout root;
  
  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private CheckableItemBinding(@NonNull final RelativeLayout root, @NonNull final TextView title,
      @NonNull final LinearLayout container, @NonNull final CheckBox checkBox,
      @NonNull final TextView subtitle) {
    this.root = root;
    this.title = title;
    this.container = container;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }
  
  /**
   * ViewBindings.findChildViewById searches the subtrees under the root's children, not the root
   * itself, so any view below the root can be matched.
   */
  @NonNull
  public static CheckableItemBinding bind(@NonNull final View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    
    // A failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all four views exist.
    missingId: {
      id = AppResourceIds.ResourceIds.checkable_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.checkable_container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.checkable_check_box;
      final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.checkable_subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      
      // The cast throws ClassCastException when the passed root is not a RelativeLayout, even if
      // all four children were found.
      return new CheckableItemBinding((RelativeLayout) rootView, title, container, checkBox, subtitle);
    }
    // getResourceName turns the integer ID into its resource name for the message, so the failure
    // names the absent view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
