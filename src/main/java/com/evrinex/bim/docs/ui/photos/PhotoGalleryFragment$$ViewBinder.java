/*
 * Looks up the photo gallery's views in an inflated layout and stores them in the matching fields
 * of a PhotoGalleryFragment. bind only creates a ViewBinderUnbinder, whose constructor does every
 * lookup at once. The fragment keeps that object and later calls unbind on it. unbind nulls the
 * same fields and refuses to run a second time.
 */
package com.evrinex.bim.docs.ui.photos;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PhotoGalleryFragment$$ViewBinder<T extends PhotoGalleryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is the root view given to ButterKnife.bind, and every lookup below searches in it.
    return new ViewBinderUnbinder<>(target, finder, source);
  }

  protected static class ViewBinderUnbinder<T extends PhotoGalleryFragment> implements Unbinder {
    protected T target;

    protected ViewBinderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws if the id is absent, and the quoted field text names the field in
      // that error. A layout missing any of these twelve ids therefore fails at bind time rather
      // than leaving a null field. Lookups that pass a class also cast, so an id on the wrong
      // widget type fails here too.
      target.mMainContent = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mEmptyState = finder.findRequiredView(source, R.id.gallery_empty_state, "field 'mEmptyState'");
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title_gallery, "field 'mTitle'", TextView.class);
      target.mSelectAllCheckBox = finder.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'mSelectAllCheckBox'", CheckBox.class);
      target.mSelectAllTextView = finder.findRequiredViewAsType(source, R.id.select_all_text_view, "field 'mSelectAllTextView'", TextView.class);
      target.mSelectionModeTitle = finder.findRequiredViewAsType(source, R.id.photo_gallery_select_title, "field 'mSelectionModeTitle'", TextView.class);
      target.mDeleteIcon = finder.findRequiredView(source, R.id.photo_gallery_delete, "field 'mDeleteIcon'");
      target.mDeleteConfirm = finder.findRequiredView(source, R.id.photo_gallery_delete_confirm, "field 'mDeleteConfirm'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so calling it twice is treated as a caller error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMainContent = null;
      target.mToolbar = null;
      target.mCollapsingToolbarLayout = null;
      target.mAppBarLayout = null;
      target.mRecyclerView = null;
      target.mEmptyState = null;
      target.mTitle = null;
      target.mSelectAllCheckBox = null;
      target.mSelectAllTextView = null;
      target.mSelectionModeTitle = null;
      target.mDeleteIcon = null;
      target.mDeleteConfirm = null;

      // Dropping the reference marks this binder as used up and stops it from holding the
      // fragment.
      this.target = null;
    }
  }
}
