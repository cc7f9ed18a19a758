/*
 * Binds a screen layout rooted at a CoordinatorLayout that holds an app bar, a RelativeLayout
 * content area, a SwipeRefreshLayout and a toolbar. inflate creates the layout and forwards it to
 * bind. bind checks the four children in order and builds the instance only when all of them
 * exist, so no field is null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class SwipeRefreshBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;
  
  @NonNull
  public final AppBarLayout appBar;
  
  @NonNull
  public final RelativeLayout content;
  
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private SwipeRefreshBinding(@NonNull final CoordinatorLayout root, @NonNull final AppBarLayout appBar,
      @NonNull final RelativeLayout content, @NonNull final SwipeRefreshLayout swipeRefresh,
      @NonNull final Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.content = content;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }
  
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return this.root;
  }
  
  /**
   * When attachToParent is true, addView is called on parent, so a non-null parent is required in
   * that case.
   */
  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.swipe_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SwipeRefreshBinding.bind(root);
  }
  
  @NonNull
  public static SwipeRefreshBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup so the throw reports the first absent child.
    int id;
    
    missingId: {
      id = AppResourceIds.ResourceIds.app_bar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      
      // Lookups search the whole subtree under the root's children, so these views may be nested
      // in one another. The lookup order only decides which ID is reported when several are
      // absent.
      id = AppResourceIds.ResourceIds.swipe_refresh_content;
      final RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.swipe_refresh;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.swipe_refresh_toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      
      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new SwipeRefreshBinding((CoordinatorLayout) rootView, appBar, content, swipeRefresh, toolbar);
    }
    // Reached only after a break, so id holds the ID of the child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
