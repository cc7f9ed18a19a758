/*
 * Binds a RelativeLayout with a Button, two ImageViews and two TextViews. inflate builds the tree
 * from one layout resource and calls bind, which resolves the five children by id in field order.
 * It then returns an instance holding them, or throws NullPointerException naming the first
 * missing view. Callers read the widgets from the public final fields set once in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeButtonImagesBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;
  @NonNull public final Button button;
  @NonNull public final ImageView icon;
  @NonNull public final ImageView secondIcon;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;

  private RelativeButtonImagesBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull ImageView secondIcon, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(app.res.LayoutIds.layoutRelativeButtonImages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeButtonImagesBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup so that a break leaves it at the view that
    // wasn't found; for example, a missing secondIcon yields a message with the imagesSecondIcon
    // resource name.
    missingId: {
      id = app.res.ResourceIds.imagesButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.res.ResourceIds.imagesIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.imagesSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.imagesTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.res.ResourceIds.imagesSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast happens last, after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new RelativeButtonImagesBinding((RelativeLayout) rootView, button, icon, secondIcon,
          title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
