/*
 * Binds the required recycler_view into an AbsBaseSelectableListFragment's mRecyclerView and
 * clears it on unbind. SelectableListBinding is public so subclass bindings can extend it and run
 * its constructor first.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

@SuppressWarnings("ALL")
public class AbsBaseSelectableListFragment$$ViewBinder<T extends AbsBaseSelectableListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SelectableListBinding<>(target, finder, source);
  }

  public static class SelectableListBinding<T extends AbsBaseSelectableListFragment> implements Unbinder {
    protected T target;

    protected SelectableListBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the fragment's mRecyclerView is null, so list updates must not run until the
      // next bind.
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
