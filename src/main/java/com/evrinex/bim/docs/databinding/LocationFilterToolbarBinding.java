/*
 * Binds the location filter toolbar. bind finds the action button under the given root and casts
 * the root to Toolbar, so the layout's top view must be a Toolbar.
 * SubLocationFilterFragmentBinding uses this for its included toolbar.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the location filter toolbar (location_filter_toolbar): its action button.
 */
public final class LocationFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button actionButton;

  private LocationFilterToolbarBinding(@NonNull Toolbar rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast comes only after the button is found. A missing button is therefore reported by
      // the NullPointerException below before a root of the wrong type reaches the cast.
      return new LocationFilterToolbarBinding((Toolbar) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
