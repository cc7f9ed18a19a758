/*
 * Butter Knife binder for LmvFragment. bind looks up the two required views by id in the source
 * and stores them in the fragment's fields; a required lookup fails when a view is missing. The
 * returned unbinder sets both fields back to null. A second unbind throws IllegalStateException
 * because the first call clears the target reference.
 */
package com.evrinex.bim.docs.ui.viewer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class LmvFragment$$ViewBinder<T extends LmvFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends LmvFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLmvFragmentContainer = finder.findRequiredView(source, R.id.lmv_fragment_container, "field 'mLmvFragmentContainer'");
      target.mProgressBar = finder.findRequiredView(source, R.id.progress_bar_loading, "field 'mProgressBar'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLmvFragmentContainer = null;
      target.mProgressBar = null;

      this.target = null;
    }
  }
}
