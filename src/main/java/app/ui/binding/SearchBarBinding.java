/*
 * Binds a search bar layout with a RelativeLayout root: an icon, an outer container, a label, an
 * inner search layout and a SearchView. There is no inflate method, so bind takes an already
 * inflated root and finds the five children by ID. It returns them together, or throws naming the
 * first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SearchView searchView;

  /**
   * The parameter order puts icon before container, unlike the field declarations, and bind passes
   * its arguments in this parameter order.
   */
  private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView label, @NonNull LinearLayout search,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the ID that
    // failed. For example, a layout lacking only the label reaches the throw with the search label
    // ID.
    missingId: {
      id = AppResourceIds.ResourceIds.search_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.search_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.search_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.search_layout;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = AppResourceIds.ResourceIds.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchBarBinding((RelativeLayout) rootView, icon, container, label, search, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
