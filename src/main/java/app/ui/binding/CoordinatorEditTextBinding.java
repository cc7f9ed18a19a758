/*
 * Binds an editing screen rooted in a CoordinatorLayout: an app bar with a
 * DynamicTitleSizeToolbar, a title, a TextInputEditText, and label and value text views inside two
 * LinearLayouts. inflate creates the tree from one layout resource and passes it to bind, which
 * looks up eight children by id and either builds an instance holding all of them or throws.
 * Callers then reach the widgets through the public final fields, which never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.common.DynamicTitleSizeToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class CoordinatorEditTextBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final TextView title;
  @NonNull public final TextInputEditText editText;
  @NonNull public final LinearLayout detailsContainer;
  @NonNull public final TextView label;
  @NonNull public final TextView value;
  @NonNull public final LinearLayout valueContainer;
  @NonNull public final DynamicTitleSizeToolbar toolbar;

  private CoordinatorEditTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView title, @NonNull TextInputEditText editText,
      @NonNull LinearLayout detailsContainer, @NonNull TextView label, @NonNull TextView value,
      @NonNull LinearLayout valueContainer, @NonNull DynamicTitleSizeToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.title = title;
    this.editText = editText;
    this.detailsContainer = detailsContainer;
    this.label = label;
    this.value = value;
    this.valueContainer = valueContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout params; the optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(app.res.LayoutIds.layoutCoordinatorEditText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order: appBar, title, editText, detailsContainer, label, value,
    // valueContainer, toolbar. The first null breaks out with id set to that view's id, and the
    // views after it are not searched.
    missingId: {
      id = app.res.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The title field is bound to the editTitle id and the value field to editValue; field names
      // and resource ids differ, so a renamed id in the layout has to be matched here.
      id = app.res.ResourceIds.editTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.res.ResourceIds.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = app.res.ResourceIds.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.detailsLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = app.res.ResourceIds.editValue;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = app.res.ResourceIds.valueContainer;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = app.res.ResourceIds.toolbar;
      DynamicTitleSizeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of another type throws ClassCastException
      // only after all eight children have been found.
      return new CoordinatorEditTextBinding((CoordinatorLayout) rootView, appBar, title, editText,
          detailsContainer, label, value, valueContainer, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
