/*
 * Looks up the review screen's image view, toolbar, send button and progress bar in the given
 * source and stores them on a CymeTroReviewFragment. The returned holder's unbind nulls all four
 * fields and then its own target, so a second unbind on the same holder throws.
 */
package com.evrinex.bim.docs.ui.cymetro.view.review;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class CymeTroReviewFragment$$ViewBinder<T extends CymeTroReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindings<>(target, finder, source);
  }

  protected static class ViewBindings<T extends CymeTroReviewFragment> implements Unbinder {
    protected T target;

    protected ViewBindings(final T target, Finder finder, Object source) {
      this.target = target;

      // The two typed lookups also check the view's class, while the plain lookups accept any
      // View, and each lookup throws if its id is missing.
      target.mImageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mSendButton = finder.findRequiredView(source, R.id.button_send, "field 'mSendButton'");
      target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind() {
      final T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mImageView = null;
      target.mToolbar = null;
      target.mSendButton = null;
      target.mProgressBar = null;

      this.target = null;
    }
  }
}
