/*
 * Binds the date and today text views of a daily log section header row into its holder, and
 * clears them on unbind. A second unbind throws because the stored target is already null.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class DailyLogMultiAdapter$DailyLogMultiViewHolderSection$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.dailyloglist.DailyLogMultiAdapter.DailyLogMultiViewHolderSection> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DailyLogMultiViewHolderSectionBinder<>(target, finder, source);
  }

  protected static class DailyLogMultiViewHolderSectionBinder<T extends com.evrinex.bim.docs.ui.dailylogs.dailyloglist.DailyLogMultiAdapter.DailyLogMultiViewHolderSection> implements Unbinder {
    protected T target;

    protected DailyLogMultiViewHolderSectionBinder(final T target, final Finder finder, final Object source) {
      this.target = target;

      // Both lookups are required, so the divider layout must contain R.id.date and R.id.today as
      // TextViews or binding fails.
      target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
      target.today = finder.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.date = null;
      target.today = null;

      // Nulling the stored target is what makes a repeated unbind reach the IllegalStateException
      // above.
      this.target = null;
    }
  }
}
