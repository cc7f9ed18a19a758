/*
 * Base for numeric attributes whose value is stored as typed under MILES_AND_INCHES and converted
 * when the user picks KILOMETERS_AND_CENTIMETERS. Every method re-reads
 * WeatherUnitConverter.getMeasurementUnit, so range, format and conversion follow the current
 * setting. Subclasses supply both conversions, per-system bounds and format resources, and any
 * other unit value falls back to the imperial behaviour.
 */
package norrinix;

import android.content.Context;

import app.prefs.SettingsRepository;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

public abstract class UnitSwitchingAttr extends BaseNorriNix {

    public UnitSwitchingAttr(String value, boolean required) {
        super(value, required);
    }

    /**
     * Reached from normalizeInput only for non-empty DOUBLE-typed values; in metric mode,
     * toMetricValue turns the typed number into the stored form.
     */
    @Override
    protected String convertToStorage(SettingsRepository settingsRepository, Context context,
                                      String rawValue) {
        MeasurementUnit measurementUnit = WeatherUnitConverter.getMeasurementUnit(settingsRepository, context);
        switch (measurementUnit) {
            case MILES_AND_INCHES:
                // returns same value
                return rawValue;

            case KILOMETERS_AND_CENTIMETERS:
                return toMetricValue(rawValue);

            default:
                return rawValue;
        }
    }

    /**
     * In metric mode the stored value goes through toImperialValue to give the metric number
     * shown, so a saved value reads back as typed only if the two conversions undo each other.
     */
    @Override
    protected String convertToDisplay(SettingsRepository settingsRepository, Context context, String rawValue) {
        MeasurementUnit measurementUnit = WeatherUnitConverter.getMeasurementUnit(settingsRepository, context);
        switch (measurementUnit) {
            case MILES_AND_INCHES:
                // returns same value
                return rawValue;

            case KILOMETERS_AND_CENTIMETERS:
                return toImperialValue(rawValue);

            default:
                return rawValue;
        }
    }

    /**
     * Each unit system has its own bounds, and they also fix the base length limit; for example,
     * imperial 0 to 99 allows only two characters.
     */
    @Override
    protected int getMaxValue(SettingsRepository settingsRepository, Context context) {
        MeasurementUnit measurementUnit = WeatherUnitConverter.getMeasurementUnit(settingsRepository, context);
        switch (measurementUnit) {
            case MILES_AND_INCHES:
                return getImperialMax();

            case KILOMETERS_AND_CENTIMETERS:
                return getMetricMax();

            default:
                return getImperialMax();
        }
    }

    @Override
    protected int getMinValue(SettingsRepository settingsRepository, Context context) {
        MeasurementUnit measurementUnit = WeatherUnitConverter.getMeasurementUnit(settingsRepository, context);
        switch (measurementUnit) {
            case MILES_AND_INCHES:
                return getImperialMin();

            case KILOMETERS_AND_CENTIMETERS:
                return getMetricMin();

            default:
                return getImperialMin();
        }
    }

    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        MeasurementUnit measurementUnit = WeatherUnitConverter.getMeasurementUnit(settingsRepository, context);
        switch (measurementUnit) {
            case MILES_AND_INCHES:
                return getImperialFormatRes();

            case KILOMETERS_AND_CENTIMETERS:
                return getMetricFormatRes();

            default:
                return getImperialFormatRes();
        }
    }

    protected abstract int getImperialFormatRes();

    /**
     * toMetricValue serves storage and toImperialValue serves display, both only in metric mode,
     * and each receives a non-empty string.
     */
    protected abstract String toMetricValue(String rawValue);

    protected abstract String toImperialValue(String rawValue);

    protected abstract int getMetricMax();

    protected abstract int getImperialMax();

    protected abstract int getMetricMin();

    protected abstract int getImperialMin();

    protected abstract int getMetricFormatRes();
}
