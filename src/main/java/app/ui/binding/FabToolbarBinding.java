/*
 * Builds a holder for the views of a layout whose root is a CoordinatorLayout. inflate creates the
 * view tree and passes its root to bind. bind finds seven children by id in a fixed order, wraps
 * the header, footer and search bar children in their own nested bindings, and stores everything
 * in public final fields. If any child is missing, bind throws a NullPointerException naming the
 * first id not found, and no holder is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.common.SubtitleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding of the layout fab_toolbar_layout.
 */
public final class FabToolbarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the given root to CoordinatorLayout when it
   * builds the holder.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearImageTwoTextBinding header;

  @NonNull
  public final LinearTwoTextBinding footer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SwipeRecyclerProgressBinding searchBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SubtitleToolbar toolbar;

  private FabToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearImageTwoTextBinding header, @NonNull LinearTwoTextBinding footer,
      @NonNull FloatingActionButton fab, @NonNull SwipeRecyclerProgressBinding searchBar,
      @NonNull RelativeLayout container, @NonNull SubtitleToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.footer = footer;
    this.fab = fab;
    this.searchBar = searchBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for the root's layout params, and attaching
    // happens on the next lines. So parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.fab_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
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
      // The nested binding is built as soon as the header view is found, before the footer is
      // looked up; the footer and search bar below follow the same order.
      LinearImageTwoTextBinding headerBinding = LinearImageTwoTextBinding.bind(header);

      id = ResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LinearTwoTextBinding footerBinding = LinearTwoTextBinding.bind(footer);

      id = ResourceIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ResourceIds.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SwipeRecyclerProgressBinding searchBarBinding = SwipeRecyclerProgressBinding.bind(searchBar);

      id = ResourceIds.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      SubtitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type fails here
      // with ClassCastException rather than with a missing-id error.
      return new FabToolbarBinding((CoordinatorLayout) rootView, appBar, headerBinding, footerBinding, fab, searchBarBinding, container, toolbar);
    }
    // id still holds the last id tried, which is the missing one. With app_bar and header present
    // but footer absent, id is ResourceIds.footer and the message names it, while the header
    // binding already built is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
