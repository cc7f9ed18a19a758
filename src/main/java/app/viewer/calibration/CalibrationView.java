/*
 * The calls that CalibrationPresenter makes to show validity, the keyboard kind, the chosen unit
 * type and the restored calibration input text.
 */
package app.viewer.calibration;

import R.MvpView;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

public interface CalibrationView extends MvpView {

    void setCalibrationValid(Boolean valid);

    void setTextualKeyboard(boolean isTextualKeyboard);

    void setCalibrationUnitType(MeasurementUnitType type);

    void setCalibrationUnitTypeInput(String input);
}
