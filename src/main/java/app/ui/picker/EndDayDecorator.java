package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import res.Colors;

/**
 * Marks the last day of a date range: the selected color, in bold.
 */
public class EndDayDecorator implements DayViewDecorator {

    private final int color;
    private final CalendarDay endDate;

    public EndDayDecorator(Context context, CalendarDay endDate) {
        color = ContextCompat.getColor(context, Colors.date_selected);
        this.endDate = endDate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(endDate);
    }
}
