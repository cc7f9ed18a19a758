/*
 * Defines the two measurement-unit choices, each pairing a display string resource with the
 * integer code read from the weather units setting. fromValue turns a stored code back into a
 * constant, and getLabelRes supplies the text shown in the settings rows and the unit dialog.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import app.res.ResourceIds2;

public enum MeasurementUnit {
    MILES_AND_INCHES(ResourceIds2.weather_units_miles_inches, 1),
    KILOMETERS_AND_CENTIMETERS(ResourceIds2.weather_units_km_cm, 2);

    private final int value;
    private final @StringRes int labelRes;

    /**
     * Arguments come label first, then the integer code, while the fields are declared the other
     * way round, so keep the two apart when adding constants.
     */
    MeasurementUnit(@StringRes int labelRes, int value) {
        this.labelRes = labelRes;
        this.value = value;
    }

    /**
     * An unknown value never throws. It is passed to timber.log.Timber.e and falls back to MILES_AND_INCHES.
     */
    public static MeasurementUnit fromValue(int value) {

        // Linear scan in declaration order: fromValue(2) returns KILOMETERS_AND_CENTIMETERS, while
        // 0 or 3 finds no match and falls through to the logging default below.
        for (MeasurementUnit type : MeasurementUnit.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        timber.log.Timber.e("Invalid  Weather type value! %s ", value);
        return MILES_AND_INCHES;
    }

    public int getValue() {
        return value;
    }

    public @StringRes
    int getLabelRes() {
        return labelRes;
    }
}
