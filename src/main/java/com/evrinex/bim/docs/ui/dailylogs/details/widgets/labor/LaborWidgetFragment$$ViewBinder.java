/*
 * Adds the labor widget's seven views to the base widget binding. The constructor calls super
 * first, so the six shared views are bound before the labor ones. unbind undoes both sets.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class LaborWidgetFragment$$ViewBinder<T extends LaborWidgetFragment> extends BaseWidgetFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new LaborWidgetUnbinder<>(target, finder, source);
  }

  protected static class LaborWidgetUnbinder<T extends LaborWidgetFragment> extends BaseWidgetUnbinder<T> {
    protected LaborWidgetUnbinder(T target, Finder finder, Object source) {
      // The base constructor stores the target and binds the shared views; this constructor then
      // adds the labor-specific views.
      super(target, finder, source);

      target.mCompanyTitle = finder.findRequiredViewAsType(source, R.id.company_title, "field 'mCompanyTitle'", TextView.class);
      target.mCompaniesCount = finder.findRequiredViewAsType(source, R.id.companies_count, "field 'mCompaniesCount'", TextView.class);
      target.mWorkersCount = finder.findRequiredViewAsType(source, R.id.workers_count, "field 'mWorkersCount'", TextView.class);
      target.mHoursCount = finder.findRequiredViewAsType(source, R.id.hours_count, "field 'mHoursCount'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'mRecyclerView'", SmoothScrollRecyclerView.class);
      target.mNoLaborMessage = finder.findRequiredView(source, R.id.no_labor_message, "field 'mNoLaborMessage'");
      target.mAddLaborButton = finder.findRequiredView(source, R.id.add_labor_button, "field 'mAddLaborButton'");
    }

    @Override public void unbind() {
      // The target is copied before super.unbind, which sets this.target to null. A second unbind
      // throws in the base check before any field here is touched.
      T target = this.target;
      super.unbind();

      target.mCompanyTitle = null;
      target.mCompaniesCount = null;
      target.mWorkersCount = null;
      target.mHoursCount = null;
      target.mRecyclerView = null;
      target.mNoLaborMessage = null;
      target.mAddLaborButton = null;
    }
  }
}
