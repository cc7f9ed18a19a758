/*
 * Looks up a CymeTroFragment's image view and progress bar in the given source and stores them on
 * the fragment, and the returned holder's unbind clears both. Each holder unbinds only once,
 * because unbind drops its target and a second call then throws.
 */
package com.evrinex.bim.docs.ui.cymetro.view.markup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;
import com.evrinex.bim360.docs.R;

public class CymeTroFragment$$ViewBinder<T extends CymeTroFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBindings<>(target, finder, source);
  }

  protected static class ViewBindings<T extends CymeTroFragment> implements Unbinder {
    protected T target;

    protected ViewBindings(final T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of the wrong type makes this lookup throw rather than leave the
      // field null.
      target.mImageView = finder.findRequiredViewAsType(source, R.id.markup_image, "field 'mImageView'", DrawableImageView.class);
      target.mProgressbar = finder.findRequiredView(source, R.id.markup_fragment_progress_bar, "field 'mProgressbar'");
    }

    @Override
    public void unbind() {
      final T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mImageView = null;
      target.mProgressbar = null;

      this.target = null;
    }
  }
}
