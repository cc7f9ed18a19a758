/*
 * Screen actions CalibrationPresenter calls as the calibration phase changes.
 */
package app.calibration;

import R.MvpView;

public interface CalibrationView extends MvpView {

    void showUnitTypeSelection();

    void showUnitTypeDialog();

    void showCalibrationPanel();
}
