/*
 * Operations DatePickerPresenter calls on the picker screen: rendering the date and titles,
 * showing the today and reset buttons, and reading the deselect and multiple-edit rules.
 */
package app.ui.picker;

import R.MvpView;

import java.util.Date;

public interface PickerView extends MvpView {
    void showTitle(String title);
    void showSubtitle(String subtitle);
    void showDate(Date date);
    boolean isMultipleEditsAllowed();
    boolean isDeselectAllowed();
    void setTodayEnabled();
    void showDefaultTitle();
    void showToday();
    void setResetEnabled();
}
