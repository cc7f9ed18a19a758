/*
 * Builds a holder for a FrameLayout-rooted list screen with an app bar and toolbar, a
 * RecyclerView, a frame, two coordinators and a settings spinner. inflate creates the tree and
 * calls bind, which looks up seven children by id in a fixed order. It stops at the first absent
 * one with a NullPointerException naming its id, and otherwise stores all of them in public final
 * fields, keeping the root for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding of the layout measurement_list_layout.
 */
public final class MeasurementListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frame;

  /**
   * coordinatorTop is found under ResourceIds.coordinator and coordinatorBottom under
   * ResourceIds.bottom_coordinator, so they are two separately looked-up CoordinatorLayout
   * children.
   */
  @NonNull
  public final CoordinatorLayout coordinatorTop;

  @NonNull
  public final CoordinatorLayout coordinatorBottom;

  /**
   * The spinner is found under ResourceIds.options_view. TabbedPanelBinding reads the same id as a
   * FrameLayout, so each layout gives that id its own view type.
   */
  @NonNull
  public final MeasurementSettingsSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  private MeasurementListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frame,
      @NonNull CoordinatorLayout coordinatorTop, @NonNull CoordinatorLayout coordinatorBottom,
      @NonNull MeasurementSettingsSpinner spinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.frame = frame;
    this.coordinatorTop = coordinatorTop;
    this.coordinatorBottom = coordinatorBottom;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.measurement_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.coordinator;
      CoordinatorLayout coordinatorTop = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorTop == null) {
        break missingId;
      }

      id = ResourceIds.bottom_coordinator;
      CoordinatorLayout coordinatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorBottom == null) {
        break missingId;
      }

      id = ResourceIds.options_view;
      // findChildViewById is generic, so this assignment casts the found view to
      // MeasurementSettingsSpinner. A view of another type under this id throws ClassCastException
      // rather than breaking out.
      MeasurementSettingsSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MeasurementListBinding((FrameLayout) rootView, appBar, recyclerView, frame,
          coordinatorTop, coordinatorBottom, spinner, toolbar);
    }
    // Reports the id of the first missing view. With app_bar, recycler_view and frame found but no
    // coordinator, the message names ResourceIds.coordinator, and bottom_coordinator is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
