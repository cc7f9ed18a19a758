/*
 * Wraps a row layout rooted in a RelativeLayout that holds two AppCompatImageViews and a TextView,
 * and exposes each of them as a typed field. inflate builds LayoutIds.imageTextRow and hands the
 * root to bind. bind treats the root itself as the content layout, then looks up the three
 * children by id and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextRelativeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same object as the root returned by getRoot, because bind stores the cast root view in both
   * fields.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatImageView trailingIcon;

  private ImageTextRelativeRowBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatImageView leadingIcon, @NonNull TextView messageView,
      @NonNull AppCompatImageView trailingIcon) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.messageView = messageView;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageTextRelativeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's root. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.imageTextRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRelativeRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Casting the root first means a root of any class other than RelativeLayout throws
      // ClassCastException before any child is searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ResourceIds.leadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ResourceIds.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ResourceIds.trailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      return new ImageTextRelativeRowBinding((RelativeLayout) rootView, contentLayout, leadingIcon, messageView, trailingIcon);
    }
    // Reached only through break, with id naming the last id tried. For example, it is
    // ResourceIds.trailingIcon when only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
