/*
 * Turns an inflated coordinator-layout view tree into a holder of typed references: an app bar, a
 * toolbar and three sub-layouts that get their own bindings. inflate builds the tree and passes
 * its root to bind. bind looks up each required child by ID in a fixed order and either builds the
 * binding or throws naming the first missing ID. Callers then use the public fields and getRoot
 * instead of repeating lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.common.SubtitleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class CollapsingToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final PanelBinding panelBinding;

  @NonNull
  public final SideBarBinding sideBarBinding;

  @NonNull
  public final SubtitleToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CollapsingToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HeaderBinding headerBinding,
      @NonNull PanelBinding panelBinding, @NonNull SideBarBinding sideBarBinding,
      @NonNull SubtitleToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.panelBinding = panelBinding;
    this.sideBarBinding = sideBarBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later by hand lets the root get layout params for that
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.collapsing_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    // Order decides the report: with header and panel both absent, the header check breaks first
    // and the message names header.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before side_bar and toolbar are looked up.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = ResourceIds.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      PanelBinding panelBinding = PanelBinding.bind(panel);

      id = ResourceIds.side_bar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }
      SideBarBinding sideBarBinding = SideBarBinding.bind(sideBar);

      id = ResourceIds.toolbar;
      SubtitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new CollapsingToolbarBinding((CoordinatorLayout) rootView, appBar, headerBinding,
          panelBinding, sideBarBinding, toolbar);
    }
    // Only a break reaches here, so id holds the missing ID, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
