/*
 * Binds the location filter screen from a given root. bind finds the empty state frame, footer,
 * list, switch and the included toolbar view in turn. It then binds that toolbar view through
 * LocationFilterToolbarBinding.bind, and only after that builds the holder with the root cast to
 * LinearLayout. A missing child here ends in a NullPointerException naming its resource. A missing
 * action button inside the toolbar surfaces from the nested bind instead.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the location filter screen (sub_location_filter_fragment): toolbar, empty
 * state frame, list and the sub-location switch in the footer.
 */
public final class SubLocationFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat toggleButton;

  /**
   * A nested binding rather than a view. The toolbar itself is reached through
   * toolbarBinding.getRoot(), and its button through toolbarBinding.actionButton.
   */
  @NonNull
  public final LocationFilterToolbarBinding toolbarBinding;

  private SubLocationFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyStateContainer, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat toggleButton,
      @NonNull LocationFilterToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.toggleButton = toggleButton;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLocationFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateContainer;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Found as a plain View because only the nested bind needs its type, and that bind casts it
      // to Toolbar.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // This call runs outside this method's id tracking. If it fails, the message carries the
      // action button's resource name, not toolbarBinding's.
      LocationFilterToolbarBinding binding_toolbarBinding =
          LocationFilterToolbarBinding.bind(toolbarBinding);

      // The LinearLayout cast happens last, after every lookup and the nested bind have succeeded.
      return new SubLocationFilterFragmentBinding((LinearLayout) rootView, emptyStateContainer,
          footerLayout, recyclerView, toggleButton, binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
