package app.ui.picker;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Marks the last day of a date range the way StartDayDecorator marks the first: the selected
 * color, in bold.
 */
public class EndDayDecorator extends StartDayDecorator {

    public EndDayDecorator(Context context, CalendarDay endDate) {
        super(context, endDate);
    }
}
