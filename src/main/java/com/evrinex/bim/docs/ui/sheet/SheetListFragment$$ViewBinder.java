/*
 * Attaches the sheet list fragment's toolbar and recycler view from its inflated layout and
 * returns an Unbinder that detaches them. The unbinder's constructor does both lookups at once.
 * unbind clears the two fields and then its own target, so calling it twice throws
 * IllegalStateException.
 */
package com.evrinex.bim.docs.ui.sheet;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class SheetListFragment$$ViewBinder<T extends SheetListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SheetListFragmentUnbinder<>(target, finder, source);
  }

  protected static class SheetListFragmentUnbinder<T extends SheetListFragment>
      implements Unbinder {

    protected T target;

    protected SheetListFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required, so a missing id or a view of another type makes binding fail
      // instead of leaving a null field.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mToolbar = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
