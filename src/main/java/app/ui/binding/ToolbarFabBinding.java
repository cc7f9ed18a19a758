/*
 * Binds a layout with a RelativeLayout root holding a floating action button, a frame container, a
 * header icon, a progress bar and a toolbar. inflate inflates the layout without attaching,
 * optionally adds it to the parent, then calls bind. bind resolves the five children by ID one
 * after another and constructs the binding only when every one is found. The first absent view
 * aborts with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.AppResourceIds;

public final class ToolbarFabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarFabBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull FrameLayout container,
      @NonNull AppCompatImageView headerIcon, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.container = container;
    this.headerIcon = headerIcon;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated RelativeLayout itself, which bind
    // casts; with true it would return the parent and that cast could fail.
    View root = inflater.inflate(AppResourceIds.LayoutIds.toolbar_fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResourceIds.ResourceIds.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.fab_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This uses the same toolbar ID as CoordinatorBinding but expects an androidx Toolbar here.
      // The generic lookup result is cast on assignment, so a view of an incompatible class fails
      // with ClassCastException.
      id = AppResourceIds.ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarFabBinding((RelativeLayout) rootView, addButton, container, headerIcon, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer, so it shows the ID's name as
    // written in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
