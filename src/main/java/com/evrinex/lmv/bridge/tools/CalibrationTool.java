/*
 * Bridges calibration between the app and the web viewer in both directions. Command methods pass
 * their arguments to static JsCmd calls. The two query methods, isCalibrationValid and
 * getCalibrationFactor, return nothing; they hand JsCmd one of two callback objects held in
 * fields, and that callback's onReceiveValue parses the viewer's string reply and fans it out to
 * the listeners. The remaining methods take events from the viewer and relay them unchanged to
 * each listener from getObservers. A reply reaches listeners without the arguments of the request
 * that caused it.
 */
package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Forwards calibration commands to JsCmd and passes calibration events and request results to
 * every listener returned by getObservers.
 */
public class CalibrationTool extends Observer<CalibrationTool.CalibrationListener> {

    /**
     * Created once and reused by every request.
     */
    private final CalibrationFactorValueCallback calibrationFactorCallback = new CalibrationFactorValueCallback();
    /**
     * Shared by every isCalibrationValid call, just as the factor callback above is shared by
     * every factor request.
     */
    private final CalibrationValidValueCallback calibrationValidCallback = new CalibrationValidValueCallback();

    public void enableCalibration(boolean enable) {
        JsCmd.enableCalibration(enable);
    }

    public void onCalibrationPanelClosed() {
        JsCmd.onCalibrationPanelClosed();
    }

    /**
     * Sends the unit's short code and the length the user typed.
     */
    public void calibrate(MeasureTool.Units units, String size) {
        JsCmd.calibrate(units.toString(), size);
    }

    /**
     * The scale goes over as a boxed Float, unlike the typed size string that calibrate sends.
     */
    public void calibrateByScale(MeasureTool.Units units, Float scale) {
        JsCmd.calibrateByScale(units.toString(), scale);
    }

    public void isCalibrationValid(MeasureTool.Units units, String size) {
        // The answer comes back later through calibrationValidCallback as a boolean, not as a
        // return value.
        JsCmd.isCalibrationValid(units.toString(), size, calibrationValidCallback);
    }

    public void getCalibrationFactor() {
        JsCmd.getCalibrationFactor(calibrationFactorCallback);
    }

    public void openCalibrationPanel(String unit, String modelUnit) {
        for (CalibrationListener listener : getObservers()) {
            listener.openCalibrationPanel(unit, modelUnit);
        }
    }

    public void closeCalibrationPanel() {
        for (CalibrationListener listener : getObservers()) {
            listener.closeCalibrationPanel();
        }
    }

    public void saveCalibration(String unit, float sizeInModelUnits) {
        for (CalibrationListener listener : getObservers()) {
            listener.saveCalibration(unit, sizeInModelUnits);
        }
    }

    public void calibrationRequired() {
        for (CalibrationListener listener : getObservers()) {
            listener.calibrationRequired();
        }
    }

    public void clearCalibrationSize() {
        for (CalibrationListener listener : getObservers()) {
            listener.clearCalibrationSize();
        }
    }

    private class CalibrationFactorValueCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            // Listeners get 0 when the value is null or not a number.
            float factor = 0f;
            try {
                // Float.parseFloat trims surrounding whitespace, so " 2.54 " gives 2.54f; "NaN"
                // and "Infinity" also parse and reach listeners as those float values.
                factor = Float.parseFloat(value);
            } catch (NumberFormatException | NullPointerException e) {
            }
            for (CalibrationListener listener : getObservers()) {
                listener.getCalibrationFactorCallback(factor);
            }
        }
    }

    private class CalibrationValidValueCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            // Only the text true, in any letter case, gives true; null, "1" or "yes" give false,
            // so a failed reply reads as invalid.
            boolean isValid = Boolean.parseBoolean(value);
            for (CalibrationListener listener : getObservers()) {
                listener.isCalibrationValidCallback(isValid);
            }
        }
    }

    public interface CalibrationListener {
        void calibrationRequired();
        void clearCalibrationSize();
        void closeCalibrationPanel();
        void getCalibrationFactorCallback(float factor);
        void isCalibrationValidCallback(boolean isValid);
        void openCalibrationPanel(String unit, String scale);
        void saveCalibration(String unit, float factor);
    }
}
