/*
 * Inflates or binds one location filter row and exposes its four child views. Both inflate
 * overloads end in bind. bind checks each child in turn and throws a NullPointerException on the
 * first one absent. It then casts the root to LinearLayout, so a row layout with another root type
 * fails with a ClassCastException.
 */
package com.evrinex.bim.docs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of one row of the location filter list (location_filter_item): the radio icon, the
 * location name, the issue counter and the icon that marks a parent location.
 */
public final class LocationFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationCounter;

  @NonNull
  public final ImageView locationFilterIsParent;

  @NonNull
  public final ImageView locationFilterItemRadio;

  @NonNull
  public final TextView locationFilterItemText;

  private LocationFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView locationCounter,
      @NonNull ImageView locationFilterIsParent, @NonNull ImageView locationFilterItemRadio,
      @NonNull TextView locationFilterItemText) {
    this.rootView = rootView;
    this.locationCounter = locationCounter;
    this.locationFilterIsParent = locationFilterIsParent;
    this.locationFilterItemRadio = locationFilterItemRadio;
    this.locationFilterItemText = locationFilterItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the row root
    // is returned detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row itself. With attachToRoot set, inflate would
    // return the parent rather than the row. Attachment is done by addView below, only when asked,
    // so the view that is bound is always the row root.
    View root = inflater.inflate(R.layout.location_filter_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. On a missing view the labelled block exits with id still
    // naming it, and the exception below cites that resource name.
    missingId: {
      id = R.id.locationCounter;
      TextView locationCounter = ViewBindings.findChildViewById(rootView, id);
      if (locationCounter == null) {
        break missingId;
      }

      id = R.id.locationFilterIsParent;
      ImageView locationFilterIsParent = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterIsParent == null) {
        break missingId;
      }

      id = R.id.locationFilterItemRadio;
      ImageView locationFilterItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterItemRadio == null) {
        break missingId;
      }

      id = R.id.locationFilterItemText;
      TextView locationFilterItemText = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterItemText == null) {
        break missingId;
      }

      return new LocationFilterItemBinding((LinearLayout) rootView, locationCounter, locationFilterIsParent,
          locationFilterItemRadio, locationFilterItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
