/*
 * Forwards measurement commands from the caller to the JsCmd static methods and fans the results
 * back out to every listener registered through Observer.getObservers(). There are two ways
 * results come back. Units and precision are requested asynchronously: the request passes one of
 * two reusable ValueCallback instances, and each of them delivers the reply to the current
 * observers. Measurement updates instead arrive when outside code calls measurementChanged with a
 * 1-based type id.
 */
package com.evrinex.lmv.bridge.tools;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

public class MeasureTool extends Observer<MeasureTool.MeasureToolListener> {

    /**
     * Each callback is created once and reused for every request, and as an inner class it reads
     * the observer list only when the reply arrives, so listeners registered after the request are
     * still notified.
     */
    private GetUnitsValueCallback getUnitsCallback = new GetUnitsValueCallback();
    private GetPrecisionValueCallback getPrecisionCallback = new GetPrecisionValueCallback();

    /**
     * The switch has no default branch, and a null type throws NullPointerException before any
     * command is sent.
     */
    public void activateMeasure(MeasurementType type) {
        switch (type) {
            case DISTANCE:
                JsCmd.enableMeasureDistance();
                break;
            case ANGLE:
                JsCmd.enableMeasureAngle();
                break;
            case AREA:
                JsCmd.enableMeasureArea();
                break;
        }
    }

    public void deleteMeasurement() {
        JsCmd.deleteMeasurement();
    }

    public void disableMeasure() {
        JsCmd.disableMeasure();
    }

    public void enableMeasure(boolean isMeasuringIn3d) {
        JsCmd.enableMeasure(isMeasuringIn3d);
    }

    public void getPrecision() {
        JsCmd.getPrecision(getPrecisionCallback);
    }

    public void getUnits() {
        JsCmd.getUnits(getUnitsCallback);
    }

    public void measurementChanged(int typeId, int value) {
        // The id is 1-based against declaration order: 1 gives DISTANCE, 2 gives ANGLE and 3 gives
        // AREA, while 0 or anything above 3 throws ArrayIndexOutOfBoundsException before any
        // listener is called.
        MeasurementType type = MeasurementType.values()[typeId - 1];

        for (MeasureToolListener listener : getObservers()) {
            listener.measurementChanged(type, value);
        }
    }

    public void setPrecision(int precision) {
        JsCmd.setPrecision(precision);
    }

    public void setUnits(Units units) {
        // Sends the short label from toString, not the constant name, so FEET goes out as "ft".
        JsCmd.setUnits(units.toString());
    }

    public enum MeasurementType {
        DISTANCE("distance"),
        ANGLE("angle"),
        AREA("area");

        private String mType;

        MeasurementType(String type) {
            mType = type;
        }

        @Override
        public String toString() {
            return mType;
        }
    }

    public enum Units {
        MILLIMETERS("mm"),
        CENTIMETERS("cm"),
        METERS("m"),
        INCHES("in"),
        FEET("ft"),
        FEET_AND_FRACTIONAL_INCHES("ft-and-fractional-in"),
        FEET_AND_DECIMAL_INCHES("ft-and-decimal-in"),
        DECIMAL_INCHS("decimal-in"),
        DECIMAL_FEET("decimal-ft"),
        FRACTIONAL_INCHES("fractional-in"),
        METERS_AND_CENTIMETERS("m-and-cm");

        private String mUnit;

        Units(String unit) {
            mUnit = unit;
        }

        @Override
        public String toString() {
            return mUnit;
        }
    }

    private class GetUnitsValueCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String s) {
            // The units reply is passed on unchanged, without parsing.
            for (MeasureToolListener listener : getObservers()) {
                listener.getUnitsCallback(s);
            }
        }
    }

    private class GetPrecisionValueCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            // The value -1 marks a reply that is not an integer; for example "3" yields 3, while
            // "abc" or null makes parseInt throw NumberFormatException, leaving -1.
            int precision = -1;

            try {
                precision = Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }

            for (MeasureToolListener listener : getObservers()) {
                listener.getPrecisionCallback(precision);
            }
        }
    }

    public interface MeasureToolListener {
        void getUnitsCallback(String units);
        void getPrecisionCallback(int precision);
        void measurementChanged(MeasurementType type, int length);
    }
}
