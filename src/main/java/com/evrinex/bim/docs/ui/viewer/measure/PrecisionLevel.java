/*
 * Lists six precision steps, each with a fractional and a decimal label resource and a stored
 * integer from 0 to 5. fromValue maps a stored integer back to a step, and getLabelRes picks the
 * label that matches a unit's precision type.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.R;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

public enum PrecisionLevel {
    LEVEL_ONE(R.string.precision_fractional_one, R.string.precision_decimal_one, 0),
    LEVEL_TWO(R.string.precision_fractional_two, R.string.precision_decimal_two, 1),
    LEVEL_THREE(R.string.precision_fractional_three, R.string.precision_decimal_three, 2),
    LEVEL_FOUR(R.string.precision_fractional_four, R.string.precision_decimal_four, 3),
    LEVEL_FIVE(R.string.precision_fractional_five, R.string.precision_decimal_five, 4),
    LEVEL_SIX(R.string.precision_fractional_six, R.string.precision_decimal_six, 5);

    @StringRes
    private final int fractionalRes;
    @StringRes
    private final int decimalRes;
    /**
     * The integer form passed in from the store; it equals the constant's position, from LEVEL_ONE
     * as 0 to LEVEL_SIX as 5.
     */
    private final int value;

    PrecisionLevel(@StringRes int fractionalRes, @StringRes int decimalRes, int value) {
        this.fractionalRes = fractionalRes;
        this.decimalRes = decimalRes;
        this.value = value;
    }

    /**
     * Returns the {@link PrecisionLevel} matching the value, or LEVEL_THREE when none matches.
     */
    public static PrecisionLevel fromValue(int value) {
        // Linear search over the six constants; for example, 4 gives LEVEL_FIVE, while -1 or 6
        // logs an error and takes the fallback.
        for (PrecisionLevel level: values()) {
            if(level.getValue() == value) {
                return level;
            }
        }
        timber.log.Timber.e("Invalid  precision type value! %d ", value);
        return LEVEL_THREE;
    }

    @StringRes
    public int getDecimalRes() {
        return decimalRes;
    }

    @StringRes
    public int getFractionalRes() {
        return fractionalRes;
    }

    @StringRes
    public int getLabelRes(MeasurementUnitType.PrecisionType type) {
        switch (type) {
            case FRACTIONAL:
                return getFractionalRes();
            case DECIMAL:
                return getDecimalRes();
        }
        // Java needs a return after a switch with no default; it gives the decimal label for any
        // case the switch does not return from.
        return getDecimalRes();
    }

    public int getValue() {
        return value;
    }
}
