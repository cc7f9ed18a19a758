package com.evrinex.bim.docs.data.model.viewer.calibration;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim360.docs.R;
import com.evrinex.lmv.bridge.tools.MeasureTool;

/**
 * Unit in which the viewer measures and calibrates. Each one names the viewer's own unit, which
 * is also the text stored in the settings (see fromString).
 */
public enum MeasurementUnitType {
    MILLIMETERS(MeasureTool.Units.MILLIMETERS, R.string.unit_millimeters, PrecisionType.DECIMAL, true, false),
    CENTIMETERS(MeasureTool.Units.CENTIMETERS, R.string.unit_centimeters, PrecisionType.DECIMAL, true, false),
    METERS(MeasureTool.Units.METERS, R.string.unit_meters, PrecisionType.DECIMAL, true, false),
    INCHES(MeasureTool.Units.INCHES, R.string.unit_inches, PrecisionType.DECIMAL, true, false),
    FEET(MeasureTool.Units.FEET, R.string.unit_feet, PrecisionType.DECIMAL, true, false),
    FEET_AND_FRACTIONAL_INCHES(MeasureTool.Units.FEET_AND_FRACTIONAL_INCHES,
            R.string.unit_feet_and_fractional_inches, PrecisionType.FRACTIONAL, true, true),
    FEET_AND_DECIMAL_INCHES(MeasureTool.Units.FEET_AND_DECIMAL_INCHES,
            R.string.unit_feet_and_decimal_inches, PrecisionType.DECIMAL, false, true),
    DECIMAL_INCHES(MeasureTool.Units.DECIMAL_INCHS, R.string.unit_decimal_inches, PrecisionType.DECIMAL, true, false),
    DECIMAL_FEET(MeasureTool.Units.DECIMAL_FEET, R.string.unit_decimal_feet, PrecisionType.DECIMAL, true, false),
    FRACTIONAL_INCHES(MeasureTool.Units.FRACTIONAL_INCHES, R.string.unit_fractional_inches,
            PrecisionType.FRACTIONAL, true, true),
    METERS_AND_CENTIMETERS(MeasureTool.Units.METERS_AND_CENTIMETERS, R.string.unit_meters_and_centimeters,
            PrecisionType.DECIMAL, false, true);

    /**
     * Whether the precision of a unit is counted in fractions (1/2, 1/4 ...) or in decimals.
     */
    public enum PrecisionType {
        DECIMAL,
        FRACTIONAL
    }

    private final MeasureTool.Units mUnitType;
    @StringRes
    private final int mValue;
    private final PrecisionType mPrecisionType;
    private final boolean mShouldUseInCalibration;
    private final boolean mTextualKeyboard;

    MeasurementUnitType(MeasureTool.Units unitType, @StringRes int value, PrecisionType precisionType,
                        boolean shouldUseInCalibration, boolean textualKeyboard) {
        mUnitType = unitType;
        mValue = value;
        mPrecisionType = precisionType;
        mShouldUseInCalibration = shouldUseInCalibration;
        mTextualKeyboard = textualKeyboard;
    }

    /**
     * The viewer unit, whose toString() is the text stored in the settings.
     */
    public MeasureTool.Units getUnitType() {
        return mUnitType;
    }

    /**
     * Label of the unit.
     */
    @StringRes
    public int value() {
        return mValue;
    }

    @StringRes
    public int getValue() {
        return mValue;
    }

    public String getResourceValue(Resources resources) {
        return resources.getString(mValue);
    }

    public PrecisionType getPrecisionType() {
        return mPrecisionType;
    }

    /**
     * Whether a calibration length can be entered in this unit.
     */
    public boolean isShouldUseInCalibration() {
        return mShouldUseInCalibration;
    }

    /**
     * Units with feet and inches or fractions need a text keyboard for their input.
     */
    public boolean isTextualKeyboard() {
        return mTextualKeyboard;
    }

    /**
     * Reverse of getUnitType().toString(). An unknown text is logged and gives null.
     */
    @Nullable
    public static MeasurementUnitType fromString(String unit) {
        for (MeasurementUnitType type : values()) {
            if (type.mUnitType.toString().equals(unit)) {
                return type;
            }
        }
        timber.log.Timber.e("Unsupported measurement unit: %s", unit);
        return null;
    }

    /**
     * Metric units outside the US.
     */
    public static MeasurementUnitType getMeasurementUnitByRegion(@Nullable GeoRegion region) {
        return region == GeoRegion.EMEA ? METERS : FEET_AND_FRACTIONAL_INCHES;
    }

    public static MeasurementUnitType getCalibrationUnitByRegion(@Nullable GeoRegion region) {
        return region == GeoRegion.EMEA ? METERS : FEET_AND_FRACTIONAL_INCHES;
    }
}
