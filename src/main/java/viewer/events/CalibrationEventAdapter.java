/*
 * Receives calibration callbacks from the viewer tool and relays them to the presenter given at
 * construction: the measured factor, the validity flag, and requests to open or close the
 * calibration panel. Events that only need a trace are written to the debug log and go no further.
 */
package viewer.events;

import logging.Logger;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.tools.CalibrationTool;

public class CalibrationEventAdapter implements CalibrationTool.CalibrationListener {
	private IssueViewerPresenter controller;

	public CalibrationEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	@Override
	public void calibrationRequired() {
		Logger.d("calibrationRequired");
	}

	@Override
	public void clearCalibrationSize() {
		Logger.d("clearCalibrationSize");
	}

	@Override
	public void closeCalibrationPanel() {
		Logger.d("closeCalibrationPanel");
		controller.closeCalibrationPanel();
	}

	@Override
	public void getCalibrationFactorCallback(float factor) {
		Logger.d("getCalibrationFactorCallback %s", factor);
		controller.setCalibrationFactor(factor);
	}

	@Override
	public void isCalibrationValidCallback(boolean isValid) {
		Logger.d("isCalibrationValidCallback %s", isValid);
		controller.setCalibrationValid(isValid);
    }

	/**
	 * Unit and scale are logged but not passed on, because the presenter's openCalibrationPanel
	 * takes no arguments.
	 */
	@Override
	public void openCalibrationPanel(String unit, String scale) {
		Logger.d("openCalibrationPanel %s %s", unit, scale);
		controller.openCalibrationPanel();
	}

	@Override
	public void saveCalibration(String unit, float factor) {
        //Not implemented
    }
}
