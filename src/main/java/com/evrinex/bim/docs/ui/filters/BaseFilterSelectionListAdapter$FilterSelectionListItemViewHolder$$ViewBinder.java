/*
 * Looks up the title and value TextViews of one filter list row by id and stores them in the view
 * holder's fields. It returns an Unbinder that later sets both fields to null. The Unbinder keeps
 * the target only until the first unbind, so a second unbind throws.
 */
package com.evrinex.bim.docs.ui.filters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseFilterSelectionListAdapter$FilterSelectionListItemViewHolder$$ViewBinder<T extends BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FilterSelectionListItemViewHolderUnbinder<>(target, finder, source);
  }

  protected static class FilterSelectionListItemViewHolderUnbinder<T extends BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder> implements Unbinder {
    protected T target;

    protected FilterSelectionListItemViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails if the id is missing or the view is not a TextView, and the quoted field
      // name appears in that failure message.
      target.title = finder.findRequiredViewAsType(source, R.id.filter_title, "field 'title'", TextView.class);
      target.value = finder.findRequiredViewAsType(source, R.id.filter_value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of the first unbind, so this check turns any repeat
      // call into an exception instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.value = null;

      this.target = null;
    }
  }
}
