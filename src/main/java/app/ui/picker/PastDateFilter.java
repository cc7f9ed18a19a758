/*
 * Calendar decorator that disables days earlier than today by comparing the two CalendarDay dates.
 */
package app.ui.picker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Disables any past days
 */
public class PastDateFilter implements DayViewDecorator {
    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        CalendarDay today = CalendarDay.today();
        // The comparison is strict, so today itself stays enabled.
        return (day.getDate().before(today.getDate()));
    }
}
