/*
 * Builds a holder for a FrameLayout-rooted panel with an icon, three text views, a linear
 * container and two nested bindings. inflate creates the tree and hands its root to bind, which
 * checks seven ids in a fixed order. bind builds the header and footer nested bindings from the
 * child views found under info_header and info_footer, and throws a NullPointerException naming
 * the first id that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * A view binding of the layout info_panel_layout.
 */
public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The header field is typed ImageViewBinding and the footer ImageBinding, so the two child views
   * are bound through different binding classes.
   */
  @NonNull
  public final ImageViewBinding header;

  @NonNull
  public final ImageBinding footer;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  private InfoPanelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ImageViewBinding header, @NonNull ImageBinding footer, @NonNull TextView label,
      @NonNull LinearLayout container, @NonNull TextView subtitle, @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
    this.footer = footer;
    this.label = label;
    this.container = container;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutIds.info_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The header and footer come from ids info_header and info_footer, not header and footer, so
      // the lookup ids differ from the field names.
      id = ResourceIds.info_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ImageViewBinding headerBinding = ImageViewBinding.bind(header);

      id = ResourceIds.info_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ImageBinding footerBinding = ImageBinding.bind(footer);

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.info_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has passed.
      return new InfoPanelBinding((FrameLayout) rootView, icon, headerBinding, footerBinding, label,
          container, subtitle, description);
    }
    // Because id is reassigned before each lookup, a missing label after a found icon, header and
    // footer reports ResourceIds.label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
