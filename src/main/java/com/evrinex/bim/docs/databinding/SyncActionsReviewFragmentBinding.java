/*
 * Binds the sync actions review screen from a given root. bind finds the list and then the toolbar
 * under it, and throws a NullPointerException naming the first one absent. Otherwise it returns a
 * holder of both plus the root, which is kept as a plain View with no cast.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the sync actions review screen: the toolbar and the list of action groups and actions.
 */
public final class SyncActionsReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  private SyncActionsReviewFragmentBinding(@NonNull View rootView, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncActionsReviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break the exception text names the resource
    // that was not found. For example, if only the list exists, the message names toolbar.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SyncActionsReviewFragmentBinding(rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
