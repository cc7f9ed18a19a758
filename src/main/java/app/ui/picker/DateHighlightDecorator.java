/*
 * Calendar decorator that colors today's cell with a foreground color span. The color is chosen
 * once, in the constructor. It is the today color when the given date falls on today, and the
 * selected color otherwise.
 */
package app.ui.picker;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

import res.Colors;

import app.util.DateUtils;

public class DateHighlightDecorator implements DayViewDecorator {

    private final int color;

    public DateHighlightDecorator(Context context, Date date)
    {
        Date todayDate = CalendarDay.today().getDate();
        boolean isToday = DateUtils.Companion.isSameDay(date, todayDate);
        // Resolved once, so an instance built on one day keeps that color choice even if the
        // current day changes later.
        color =  isToday ? ContextCompat.getColor(context, Colors.date_today) : ContextCompat.getColor(context, Colors.date_selected);
    }

    @Override
    public void decorate(DayViewFacade view) {
        ForegroundColorSpan foreCs = new ForegroundColorSpan(color);
        view.addSpan(foreCs);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The check compares against today and not against the constructor's date, so only today's
        // cell matches; the constructor's date affects only the color.
        Date todayDate = CalendarDay.today().getDate();
        return (DateUtils.Companion.isSameDay(day.getDate(), todayDate));
    }
}
