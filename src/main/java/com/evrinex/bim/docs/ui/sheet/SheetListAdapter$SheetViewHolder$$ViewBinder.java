/*
 * Binds a sheet list row holder's views by id and returns an Unbinder that clears them again. The
 * unbinder's constructor does the lookups against the source. unbind nulls both fields and then
 * its own target, so a second unbind call throws.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.widget.TextView;

import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SheetListAdapter$SheetViewHolder$$ViewBinder<T extends SheetListAdapter.SheetViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SheetViewHolderUnbinder<>(target, finder, source);
  }

  protected static class SheetViewHolderUnbinder<T extends SheetListAdapter.SheetViewHolder>
      implements Unbinder {

    protected T target;

    protected SheetViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This lookup is optional, so title stays null when the row layout has no such view; that is
      // why the holder field is marked nullable.
      target.title = finder.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.sheetItem = finder.findRequiredView(source, com.evrinex.bim360.docs.R.id.sheet_item, "field 'sheetItem'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.title = null;
      target.sheetItem = null;

      this.target = null;
    }
  }
}
