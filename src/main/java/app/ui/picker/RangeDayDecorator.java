/*
 * A calendar decorator that gives every day between two stored dates one shared foreground color
 * span.
 */
package app.ui.picker;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import res.Colors;

/**
 * Colors every day of a date range, both ends included, in the selected color.
 */
public class RangeDayDecorator implements DayViewDecorator {

    private final int color;
    private final CalendarDay startDate;
    private final CalendarDay endDate;

    public RangeDayDecorator(Context context, CalendarDay startDate, CalendarDay endDate) {
        // The color is resolved once here, so each decorated day reuses the same int instead of
        // looking it up for every cell.
        color = ContextCompat.getColor(context, Colors.date_selected);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A range end also matches StartDayDecorator or EndDayDecorator when those get the same
        // dates, so that day receives this span plus their color and bold spans.
        return day.isInRange(startDate, endDate);
    }
}
