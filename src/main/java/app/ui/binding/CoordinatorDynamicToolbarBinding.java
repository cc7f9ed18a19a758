/*
 * Wraps a CoordinatorLayout holding an AppBarLayout, a FrameLayout and a DynamicTitleSizeToolbar.
 * inflate creates the tree from its layout and passes it to bind, which resolves the three
 * children by id in a fixed order and fails with NullPointerException naming the first one it
 * can't find. The container field and getRoot both return the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.common.DynamicTitleSizeToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorDynamicToolbarBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final FrameLayout frame;
  @NonNull public final CoordinatorLayout container;
  @NonNull public final DynamicTitleSizeToolbar toolbar;

  private CoordinatorDynamicToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame,
      @NonNull CoordinatorLayout container, @NonNull DynamicTitleSizeToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorDynamicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; adding it to parent afterwards keeps the bind step the
    // same whether or not attachToParent is set.
    View root = inflater.inflate(app.res.LayoutIds.layoutCoordinatorDynamicToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorDynamicToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id variable identifies the
    // view that was not found. For example, if the frame is missing, id equals ResourceIds.frame
    // and the message carries that id's resource name.
    missingId: {
      id = app.res.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = app.res.ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Cast only, no search: the container is the root.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = app.res.ResourceIds.toolbar;
      DynamicTitleSizeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoordinatorDynamicToolbarBinding((CoordinatorLayout) rootView, appBar, frame,
          container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
