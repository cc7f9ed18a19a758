/*
 * Fills and clears the four view fields of a gallery PhotoItemHolder from its item view. bind
 * returns a PhotoItemHolderUnbinder: its constructor looks up each view by resource id, and its
 * unbind nulls every field, after which a further unbind throws.
 */
package com.evrinex.bim.docs.ui.photos;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class PhotoGalleryAdapter$PhotoItemHolder$$ViewBinder<T extends PhotoGalleryAdapter.PhotoItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PhotoItemHolderUnbinder<>(target, finder, source);
  }

  protected static class PhotoItemHolderUnbinder<T extends PhotoGalleryAdapter.PhotoItemHolder> implements Unbinder {
    protected T target;

    protected PhotoItemHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The photo and the selection checkbox are cast to ImageView during lookup; the gradient and
      // the sync-error marker stay plain views.
      target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo_gallery_image, "field 'mPhoto'", ImageView.class);
      target.mSelectedCheckbox = finder.findRequiredViewAsType(source, R.id.photo_gallery_image_selector, "field 'mSelectedCheckbox'", ImageView.class);
      target.mGradient = finder.findRequiredView(source, R.id.photo_gallery_gradient, "field 'mGradient'");
      target.mSyncError = finder.findRequiredView(source, R.id.sync_error, "field 'mSyncError'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so the call is refused with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhoto = null;
      target.mSelectedCheckbox = null;
      target.mGradient = null;
      target.mSyncError = null;

      // Releasing the holder reference both frees it and makes the guard above fire on a repeat
      // call.
      this.target = null;
    }
  }
}
