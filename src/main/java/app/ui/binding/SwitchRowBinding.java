/*
 * Wraps a row with an icon, a title and a platform Switch. inflate builds the row from its layout
 * resource, and bind checks the three required children in turn before wrapping them together with
 * the RelativeLayout root. A missing child makes bind throw a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as android.widget.Switch, so the view with id toggle must be that class or a subclass of
   * it.
   */
  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView titleView;

  private SwitchRowBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView,
      @NonNull Switch toggle, @NonNull TextView titleView) {
    this.root = root;
    this.iconView = iconView;
    this.toggle = toggle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params are set, then adds the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run icon, toggle, title; when several are missing, the message names the first of
      // these that is absent.
      id = R.id.switch_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all three lookups; a root of another type throws
      // ClassCastException.
      return new SwitchRowBinding((RelativeLayout) rootView, iconView, toggle, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
