/*
 * Wraps an app bar layout that has a subtitle toolbar, a header, a filter row and a panel, so
 * callers reach its views as typed final fields instead of repeated id lookups. inflate builds the
 * view tree from its layout resource and hands it to bind. bind looks up each required child by
 * id, binds the three included sub-layouts through their own bind methods, and only then calls the
 * private constructor. If any child is missing, bind throws a NullPointerException naming that id,
 * so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;
import com.evrinex.bim.docs.ui.common.SubtitleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearImageTwoTextBinding headerBinding;

  @NonNull
  public final LinearTwoTextBinding filterBinding;

  @NonNull
  public final SwipeRecyclerProgressBinding panelBinding;

  @NonNull
  public final SubtitleToolbar subtitleToolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView countView;

  private AppBarWithSubtitleBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearImageTwoTextBinding headerBinding, @NonNull LinearTwoTextBinding filterBinding,
      @NonNull SwipeRecyclerProgressBinding panelBinding,
      @NonNull SubtitleToolbar subtitleToolbar, @NonNull TextView titleView,
      @NonNull RelativeLayout container, @NonNull TextView emptyView,
      @NonNull TextView countView) {
    this.root = root;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.filterBinding = filterBinding;
    this.panelBinding = panelBinding;
    this.subtitleToolbar = subtitleToolbar;
    this.titleView = titleView;
    this.container = container;
    this.emptyView = emptyView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppBarWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent without adding the view yet; the view is added by hand on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_with_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWithSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed; for example, if appBar is found but header_binding is not, the exception names
    // header_binding.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included sub-layout is bound as soon as its root is found; if one of its own children
      // is missing, its bind throws and this method stops there.
      LinearImageTwoTextBinding binding_headerBinding = LinearImageTwoTextBinding.bind(headerBinding);

      id = R.id.filter_binding;
      View filterBinding = ViewBindings.findChildViewById(rootView, id);
      if (filterBinding == null) {
        break missingId;
      }
      LinearTwoTextBinding binding_filterBinding = LinearTwoTextBinding.bind(filterBinding);

      id = R.id.panel_binding;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      SwipeRecyclerProgressBinding binding_panelBinding = SwipeRecyclerProgressBinding.bind(panelBinding);

      id = R.id.subtitle_toolbar;
      SubtitleToolbar subtitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all nine lookups succeed; a root of any
      // other type throws ClassCastException here instead of the missing-id error.
      return new AppBarWithSubtitleBinding((CoordinatorLayout) rootView, appBar, binding_headerBinding,
          binding_filterBinding, binding_panelBinding, subtitleToolbar, titleView, container,
          emptyView, countView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
