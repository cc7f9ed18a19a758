/*
 * Defines the two temperature-unit choices, each pairing a display string resource with the
 * integer code read from the weather temperature setting. fromValue maps a stored code back to a
 * constant, and getLabelRes gives the text used in rows and the dialog.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import app.res.ResourceIds2;

public enum TemperatureUnit {
    FAHRENHEIT(ResourceIds2.weather_temperature_fahrenheit, 1),
    CELSIUS(ResourceIds2.weather_temperature_celsius, 2);

    private final int value;
    @StringRes private final int labelRes;

    /**
     * The label resource comes first and the integer code second, the opposite of the field
     * declaration order.
     */
    TemperatureUnit(@StringRes int labelRes, int value) {
        this.labelRes = labelRes;
        this.value = value;
    }

    /**
     * An unknown value never throws. It is passed to timber.log.Timber.e and falls back to FAHRENHEIT.
     */
    public static TemperatureUnit fromValue(int value) {

        // Scans constants in declaration order: fromValue(1) returns FAHRENHEIT and fromValue(2)
        // returns CELSIUS, and any other code reaches the logging default.
        for (TemperatureUnit type : TemperatureUnit.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        timber.log.Timber.e("Invalid  Weather temperature unit type! %s ", value);
        return FAHRENHEIT;
    }

    public int getValue() {
        return value;
    }

    public @StringRes
    int getLabelRes() {
        return labelRes;
    }
}
