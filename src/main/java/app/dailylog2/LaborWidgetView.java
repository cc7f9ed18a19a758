/*
 * Contract the presenter uses to drive the labor screen: show or hide the company picker, show
 * entries with their totals and flags, and move focus for the keyboard.
 */
package app.dailylog2;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemData;

import dailylog.ui.WidgetView;

public interface LaborWidgetView extends WidgetView {

  enum EditMode {
    EDIT_WORKERS_COUNT,
    EDIT_HOURS_COUNT
  }

  void showCompanyPicker();

  void hideCompanyPicker();

  void showItems(LaborWidgetItemData data, boolean editable, boolean isAssignOn);

  void requestFocusAndKeyboard();
}
