/*
 * Pairs each calibration unit with the MeasureTool unit handed to the viewer. The pairing is fixed
 * at construction and read back through getUnitValue.
 */
package com.evrinex.bim.docs.data.model.viewer.calibration;

import com.evrinex.lmv.bridge.tools.MeasureTool;

/**
 * Unit the viewer calibrates, measures and shows properties in. The viewer is always given the
 * unit's getUnitValue() form.
 */
public enum CalibrationUnit {
    MILLIMETERS(MeasureTool.Units.MILLIMETERS),
    CENTIMETERS(MeasureTool.Units.CENTIMETERS),
    METERS(MeasureTool.Units.METERS),
    INCHES(MeasureTool.Units.INCHES),
    FEET(MeasureTool.Units.FEET),
    FEET_AND_FRACTIONAL_INCHES(MeasureTool.Units.FEET_AND_FRACTIONAL_INCHES),
    FEET_AND_DECIMAL_INCHES(MeasureTool.Units.FEET_AND_DECIMAL_INCHES),
    /**
     * The library constant is spelled DECIMAL_INCHS, so matching this enum to MeasureTool.Units by
     * name() would miss this entry; only the explicit mapping links the two.
     */
    DECIMAL_INCHES(MeasureTool.Units.DECIMAL_INCHS),
    DECIMAL_FEET(MeasureTool.Units.DECIMAL_FEET),
    FRACTIONAL_INCHES(MeasureTool.Units.FRACTIONAL_INCHES),
    METERS_AND_CENTIMETERS(MeasureTool.Units.METERS_AND_CENTIMETERS);

    private final MeasureTool.Units mUnitValue;

    CalibrationUnit(MeasureTool.Units unitValue) {
        mUnitValue = unitValue;
    }

    public MeasureTool.Units getUnitValue() {
        return mUnitValue;
    }
}
