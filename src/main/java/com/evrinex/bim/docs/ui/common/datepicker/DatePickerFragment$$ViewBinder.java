/*
 * Binds each view field of DatePickerFragment from its layout and releases them again. bind
 * creates an unbinder whose constructor looks up all eight views as required. Its unbind nulls
 * them and then the unbinder's own target, so a second unbind fails.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DatePickerFragment$$ViewBinder<T extends DatePickerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DatePickerFragmentUnbinder<>(target, finder, source);
  }

  protected static class DatePickerFragmentUnbinder<T extends DatePickerFragment> implements Unbinder {
    protected T target;

    protected DatePickerFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups: a missing id or a view of the wrong class fails at bind time, naming the
      // field in the message.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mYear = finder.findRequiredViewAsType(source, R.id.date_picker_year, "field 'mYear'", TextView.class);
      target.mDatePickerTitle = finder.findRequiredViewAsType(source, R.id.date_picker_title, "field 'mDatePickerTitle'", TextView.class);
      target.mTodayButton = finder.findRequiredViewAsType(source, R.id.today_button, "field 'mTodayButton'", TextView.class);
      // Bound as a plain View with no type check, since the fragment only toggles its visibility
      // and click listener.
      target.mResetButton = finder.findRequiredView(source, R.id.reset_button, "field 'mResetButton'");
      target.mCalendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mCollapsingToolbarLayout = null;
      target.mAppBarLayout = null;
      target.mYear = null;
      target.mDatePickerTitle = null;
      target.mTodayButton = null;
      target.mResetButton = null;
      target.mCalendarView = null;

      // Dropping the target marks this unbinder as used and releases its reference to the
      // fragment.
      this.target = null;
    }
  }
}
