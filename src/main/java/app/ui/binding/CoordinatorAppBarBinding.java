/*
 * Wraps a CoordinatorLayout screen that has an AppBarLayout, a Toolbar and a ViewPager. inflate
 * builds the view tree from one layout resource and hands it to bind, which finds each required
 * child by id and throws if any is missing. The root is exposed twice, through getRoot and the
 * container field, and both point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorAppBarBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final CoordinatorLayout container;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ViewPager pager;

  private CoordinatorAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout container, @NonNull Toolbar toolbar,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply layout params, while the view is
    // added by hand below only when asked; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(app.res.LayoutIds.layoutCoordinatorAppBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // container is the root itself, cast, so it needs no lookup and can't be missing; a root
      // that isn't a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = app.res.ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = app.res.ResourceIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new CoordinatorAppBarBinding((CoordinatorLayout) rootView, appBar, container, toolbar,
          pager);
    }
    // Lookups run appBar, toolbar, pager, so if both toolbar and pager are absent the message
    // names only toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
