/*
 * Binds the reset button of a filter-status multi-selection fragment on top of the views its
 * parent binder already binds, and clears that field again on unbind.
 */
package com.evrinex.bim.docs.ui.common.status;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class BaseFilterStatusMultiSelectionFragment$$ViewBinder<T extends BaseFilterStatusMultiSelectionFragment> extends BaseMultiSelectableListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the handle the caller keeps to undo both these bindings and the
    // parent's.
    return new FilterStatusBinder<>(target, finder, source);
  }

  protected static class FilterStatusBinder<T extends BaseFilterStatusMultiSelectionFragment> extends BaseMultiSelectableListFragment$$ViewBinder.MultiFragmentUnbinder<T> {
    protected FilterStatusBinder(final T target, final Finder finder, final Object source) {
      super(target, finder, source);

      target.mResetButton = finder.findRequiredView(source, R.id.filter_reset_text, "field 'mResetButton'");
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind() runs, so the local stays usable for
      // clearing mResetButton whatever the parent unbinder does with its own reference.
      final T target = this.target;
      super.unbind();

      target.mResetButton = null;
    }
  }
}
