/*
 * A calendar decorator that matches exactly one day by equality and gives it a colored, bold
 * label; EndDayDecorator reuses it unchanged for the other end.
 */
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
 * Marks one day of a date range, its first (or, through EndDayDecorator, its last): the selected
 * color, in bold.
 */
public class StartDayDecorator implements DayViewDecorator {

    private final int color;
    private final CalendarDay startDate;

    public StartDayDecorator(Context context, CalendarDay startDate) {
        color = ContextCompat.getColor(context, Colors.date_selected);
        this.startDate = startDate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        // Two separate spans, one for the color and one for the bold style, and each decorated day
        // gets fresh instances of both.
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null stored date matches no day, since equals given null is false.
        return day.equals(startDate);
    }
}
