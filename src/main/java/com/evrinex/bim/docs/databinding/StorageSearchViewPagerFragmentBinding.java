/*
 * Binds the storage search screen from a given root. bind looks up the content container, tab
 * layout, toolbar and pager in that order. It throws a NullPointerException naming the first one
 * that is absent; otherwise it returns a holder of all four plus the root. The root is kept as a
 * plain View with no cast, so any root type is accepted.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim360.docs.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the storage search screen: the toolbar, one tab per search scope, the pager
 * with the result lists and the container around them.
 */
public final class StorageSearchViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View contentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private StorageSearchViewPagerFragmentBinding(@NonNull View rootView,
      @NonNull View contentContainer, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageSearchViewPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every search runs under rootView. ViewBindings.findChildViewById returns null when the root
    // is not a ViewGroup, so such a root ends the block at the first lookup and is reported as a
    // missing content_container.
    missingId: {
      id = R.id.content_container;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorageSearchViewPagerFragmentBinding(rootView, contentContainer, tabLayout,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
