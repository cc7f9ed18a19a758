/*
 * Connects a labor row's view holder to the views in its row layout. bind returns an unbinder that
 * looks up each required view by id and stores it in a field of the holder. unbind later clears
 * those same fields and drops the unbinder's reference to the holder.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class LaborWidgetItemListAdapter$LaborItemViewHolder$$ViewBinder<T extends LaborWidgetItemListAdapter.LaborItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LaborItemViewHolderUnbinder<>(target, finder, source);
  }

  protected static class LaborItemViewHolderUnbinder<T extends LaborWidgetItemListAdapter.LaborItemViewHolder> implements Unbinder {
    protected T target;

    protected LaborItemViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required, so a row layout missing any of these ids fails at bind time
      // instead of leaving a null field; the quoted string names the field in that failure.
      target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
      target.workersCount = finder.findRequiredViewAsType(source, R.id.workers_count, "field 'workersCount'", TextView.class);
      target.hoursCount = finder.findRequiredViewAsType(source, R.id.hours_count, "field 'hoursCount'", TextView.class);
      target.workersCountEdit = finder.findRequiredViewAsType(source, R.id.workers_count_edit, "field 'workersCountEdit'", EditText.class);
      target.hoursCountEdit = finder.findRequiredViewAsType(source, R.id.hours_count_edit, "field 'hoursCountEdit'", EditText.class);
      target.overflowMenuButton = finder.findRequiredView(source, R.id.overflow_menu_button, "field 'overflowMenuButton'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the stored target is null, so a second call throws and each
      // unbinder can be unbound only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.companyName = null;
      target.workersCount = null;
      target.hoursCount = null;
      target.workersCountEdit = null;
      target.hoursCountEdit = null;
      target.overflowMenuButton = null;
      this.target = null;
    }
  }
}
