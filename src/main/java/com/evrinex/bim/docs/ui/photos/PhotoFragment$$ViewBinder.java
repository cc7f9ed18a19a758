/*
 * Binds the six view fields of a PhotoFragment from a view source and clears them again. bind
 * passes the work to a PhotoFragmentUnbinder: its constructor looks up each field by resource id
 * through the Finder, and its unbind sets all of them back to null. Each unbinder can be unbound
 * only once, because a second call throws.
 */
package com.evrinex.bim.docs.ui.photos;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class PhotoFragment$$ViewBinder<T extends PhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PhotoFragmentUnbinder<>(target, finder, source);
  }

  protected static class PhotoFragmentUnbinder<T extends PhotoFragment> implements Unbinder {
    protected T target;

    protected PhotoFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name lets the Finder report which required view was missing. Passing
      // ImageView.class casts the view during the lookup, so a view of the wrong type fails here
      // rather than where it is first used.
      target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
      target.mErrView = finder.findRequiredView(source, R.id.photo_err, "field 'mErrView'");
      target.mPhotoInfo = finder.findRequiredView(source, R.id.photo_info, "field 'mPhotoInfo'");
      target.mPhotoCapturedDate = finder.findRequiredViewAsType(source, R.id.photo_captured_date, "field 'mPhotoCapturedDate'", TextView.class);
      target.mPhotoAddedDate = finder.findRequiredViewAsType(source, R.id.photo_added_date, "field 'mPhotoAddedDate'", TextView.class);
      target.mPhotoCapturedBy = finder.findRequiredViewAsType(source, R.id.photo_captured_by, "field 'mPhotoCapturedBy'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already been cleared, so a repeated unbind throws
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhoto = null;
      target.mErrView = null;
      target.mPhotoInfo = null;
      target.mPhotoCapturedDate = null;
      target.mPhotoAddedDate = null;
      target.mPhotoCapturedBy = null;

      // Dropping the reference releases the fragment and arms the null check above for any later
      // call.
      this.target = null;
    }
  }
}
