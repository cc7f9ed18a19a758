/*
 * Holds typed references to the views of a card layout rooted at a ConstraintLayout. inflate
 * creates the layout from its resource and passes the result to bind. bind looks up five required
 * children and the optional badge in a fixed order. A missing required child stops the lookup with
 * a NullPointerException naming its ID, while a missing badge only leaves that field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final View background;
  
  @NonNull
  public final TextView title;
  
  /**
   * Optional view; may be absent from some layout variants.
   */
  @Nullable
  public final View badge;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final TextView subtitle;
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  private final ConstraintLayout root;
  
  /**
   * Only bind calls this, so every argument except badge has already been checked non-null.
   */
  private ConstraintCardBinding(@NonNull final ConstraintLayout root, @NonNull final View background,
      @NonNull final TextView title, @Nullable final View badge, @NonNull final View divider,
      @NonNull final TextView subtitle, @NonNull final ImageView icon) {
    this.root = root;
    this.background = background;
    this.title = title;
    this.badge = badge;
    this.divider = divider;
    this.subtitle = subtitle;
    this.icon = icon;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view by hand when attachToParent is true; that path calls addView on parent and so needs a
   * non-null parent. A layout lacking a required child fails inside bind here as well.
   */
  @NonNull
  public static ConstraintCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.constraint_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ConstraintCardBinding.bind(root);
  }
  
  @NonNull
  public static ConstraintCardBinding bind(@NonNull final View rootView) {
    // Tracks the ID being looked up so the throw can name the first required view that is absent.
    int id;
    
    missingId: {
      id = AppResourceIds.ResourceIds.card_background;
      final View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.card_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      // badge is fetched without updating id and without a null test, so its absence is accepted.
      // Because id still holds card_title at this point, the next assignment replaces it before
      // any later check can fail, and the message never names badge.
      final View badge = ViewBindings.findChildViewById(rootView, AppResourceIds.ResourceIds.card_badge);
      
      id = AppResourceIds.ResourceIds.card_divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.card_subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.card_icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      
      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ConstraintCardBinding((ConstraintLayout) rootView, background, title, badge, divider, subtitle, icon);
    }
    // Reached only through a break; id then holds the ID of the required view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
