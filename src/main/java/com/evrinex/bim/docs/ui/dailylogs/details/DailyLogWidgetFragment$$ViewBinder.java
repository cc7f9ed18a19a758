/*
 * Binds the DailyLogWidgetFragment card view and clears it again; unbind nulls the field and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class DailyLogWidgetFragment$$ViewBinder<T extends DailyLogWidgetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DailyLogWidgetUnbinder<>(target, finder, source);
  }

  protected static class DailyLogWidgetUnbinder<T extends DailyLogWidgetFragment> implements Unbinder {
    protected T target;

    protected DailyLogWidgetUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails at bind time if the layout has no daily_log_widget_card_view.
      target.mCardView = finder.findRequiredView(source, R.id.daily_log_widget_card_view, "field 'mCardView'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCardView = null;

      this.target = null;
    }
  }
}
