/*
 * Forwards measure tool results to the presenter. Precision and unit callbacks become setters, and
 * a measurement change is reported by its type alone.
 */
package viewer.events;

import logging.Logger;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.tools.MeasureTool;

public class MeasureEventAdapter implements MeasureTool.MeasureToolListener {
	private IssueViewerPresenter controller;

	public MeasureEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	@Override
	public void getPrecisionCallback(int precision) {
		Logger.d("getPrecisionCallback %s", precision);
		controller.setMeasurePrecision(precision);
	}

	@Override
	public void getUnitsCallback(String units) {
		Logger.d("getUnitsCallback %s", units);
		controller.setMeasureUnits(units);
	}

	/**
	 * The measured value is logged but not forwarded; the presenter receives only the measurement
	 * type.
	 */
	@Override
	public void measurementChanged(MeasureTool.MeasurementType type, int value) {
		Logger.d("measurementChanged %s %s", type, value);
		controller.onMeasurementChanged(type);
	}
}
