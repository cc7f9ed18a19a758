/*
 * Binds the labor card's views on top of the shared card views. bind returns an unbinder whose
 * constructor first lets the base unbinder fill cardView, title and iconSyncStatus. It then looks
 * up six more views by id in source and stores them in the holder's fields. unbind clears both
 * sets of fields.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class DailyLogWidgetListAdapter$LaborWidgetViewHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.LaborWidgetViewHolder> extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter$WidgetViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The views are looked up while this unbinder is being built, and the returned object is the
    // handle for releasing them later.
    return new LaborWidgetViewHolderUnbinder<>(target, finder, source);
  }

  protected static class LaborWidgetViewHolderUnbinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.LaborWidgetViewHolder> extends WidgetViewHolderUnbinder<T> {
    protected LaborWidgetViewHolderUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.companyTitle = finder.findRequiredViewAsType(source, R.id.company_title, "field 'companyTitle'", TextView.class);
      target.companiesCount = finder.findRequiredViewAsType(source, R.id.companies_count, "field 'companiesCount'", TextView.class);
      target.workersCount = finder.findRequiredViewAsType(source, R.id.workers_count, "field 'workersCount'", TextView.class);
      target.hoursCount = finder.findRequiredViewAsType(source, R.id.hours_count, "field 'hoursCount'", TextView.class);
      target.itemsContainer = finder.findRequiredViewAsType(source, R.id.items_container, "field 'itemsContainer'", LinearLayout.class);
      // Looked up as a plain View with no type check, since the adapter only passes it to a
      // visibility helper.
      target.noLaborMessage = finder.findRequiredView(source, R.id.no_labor_message, "field 'noLaborMessage'");
    }

    @Override public void unbind() {
      // Read before super.unbind, which sets this.target to null and throws on a second call, so
      // these fields are cleared only once.
      T target = this.target;

      super.unbind();

      target.companyTitle = null;
      target.companiesCount = null;
      target.workersCount = null;
      target.hoursCount = null;
      target.itemsContainer = null;
      target.noLaborMessage = null;
    }
  }
}
