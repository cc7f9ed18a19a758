/*
 * View contract the presenter drives beyond the single-selection list: it draws a chosen date
 * range on the calendar, enables or disables the confirm button, and shows or hides the calendar.
 */
package app.filter.createddate;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface CreatedDateView<S extends Selectable>
        extends SingleSelectableListMvpView<S> {

    void showSelectedRange(CalendarDay startDate, CalendarDay endDate);

    void setConfirmEnabled(boolean enabled);

    void setCalendarVisible(Boolean isVisible);
}
