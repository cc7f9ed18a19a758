/*
 * Extends the selectable-list binding with the created-on filter's reset view. The base
 * constructor binds the shared list views first, and then this class binds mFilterResetButton;
 * unbind clears the base bindings before nulling it.
 */
package com.evrinex.bim.docs.ui.filters.createdon;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class FilterCreatedOnDateTypeListFragment$$ViewBinder<T extends com.evrinex.bim.docs.ui.filters.createdon.FilterCreatedOnDateTypeListFragment> extends com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FilterCreatedOnDateTypeListFragment$$ViewBinder.ViewBindings<>(target, finder, source);
  }

  protected static class ViewBindings<T extends com.evrinex.bim.docs.ui.filters.createdon.FilterCreatedOnDateTypeListFragment> extends com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment$$ViewBinder.SelectableListBinding<T> {
    protected ViewBindings(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mFilterResetButton = finder.findRequiredView(source, R.id.filter_reset_text, "field 'mFilterResetButton'");
    }

    @Override
    public void unbind() {
      // target is read before super.unbind(), so the reset field can still be cleared whatever the
      // base unbind does to this.target.
      final T target = this.target;
      super.unbind();

      target.mFilterResetButton = null;
    }
  }
}
