/*
 * Adds the due-date filter's reset view to the shared selectable-list binding. The superclass
 * constructor binds the common views, and this constructor then binds mFilterResetButton; unbind
 * runs the base clearing first and then nulls the reset field.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class FilterDueDateTypeListFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment> extends com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FilterDueDateTypeListFragment$$ViewBinder.ViewBindings<>(target, finder, source);
  }

  protected static class ViewBindings<T extends com.evrinex.bim.docs.ui.filters.duedate.FilterDueDateTypeListFragment> extends com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder.SelectableListBinding<T> {
    protected ViewBindings(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mFilterResetButton = finder.findRequiredView(source, R.id.filter_reset_text, "field 'mFilterResetButton'");
    }

    @Override
    public void unbind() {
      // The local copy of target lets the reset field be cleared after super.unbind(), regardless
      // of what that call does to this.target.
      final T target = this.target;
      super.unbind();

      target.mFilterResetButton = null;
    }
  }
}
