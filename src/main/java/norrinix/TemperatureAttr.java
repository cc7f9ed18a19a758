/*
 * A temperature attribute that stores Fahrenheit values and converts to and from Celsius when the
 * user's temperature setting is CELSIUS. Each conversion, bound and format resource reads
 * WeatherUnitConverter.getTemperatureUnit on every call, so a settings change applies to the next
 * call. Displayed numbers are rounded to whole degrees, and getLabel turns a stored server time
 * into the label text.
 */
package norrinix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

import app.prefs.SettingsRepository;
import app.res.ResourceIds;
import app.util.AppUtils;
import app.util.DateUtils;

public abstract class TemperatureAttr extends BaseNorriNix implements LabeledAttr {

    /**
     * Despite its name, getLabel treats this as a server time value to format with the HMA
     * pattern.
     */
    private String unitKey;

    public TemperatureAttr(String value, String unitKey, boolean required) {
        super(value, required);
        this.unitKey = unitKey;
    }

    private int getEmptyTextRes() {
        return ResourceIds.blank_time;
    }

    @Override
    public boolean isTemperature() {
        return true;
    }

    @Override
    public String getLabel(@NonNull Context context, DateUtils dateUtils) {
        // Null or empty falls back to the blank_time text instead of a measured-at label.
        if (AppUtils.isNullOrEmpty(unitKey)) {
            return context.getString(getEmptyTextRes());
        } else {
            return context.getString(ResourceIds.weather_measured_at,
                    dateUtils.convertServerToPattern(DateUtils.DatePattern.HMA, unitKey));
        }
    }

    /**
     * Called by normalizeInput only for non-empty DOUBLE-typed values; Celsius input is converted
     * so storage stays in Fahrenheit, and unparsable text throws NumberFormatException.
     */
    @Override
    protected String convertToStorage(SettingsRepository settingsRepository, Context context,
                                      String rawValue) {
        TemperatureUnit temperatureUnit = WeatherUnitConverter.getTemperatureUnit(settingsRepository, context);
        switch (temperatureUnit) {
            case FAHRENHEIT:
                return rawValue;
            case CELSIUS:
                return WeatherUnitConverter.celsiusToFahrenheit(Double.parseDouble(rawValue)).toString();
            default:
                return rawValue;
        }
    }

    /**
     * Mirror of convertToStorage: the stored Fahrenheit value is shown as-is, or converted to
     * Celsius when that unit is selected.
     */
    @Override
    protected String convertToDisplay(SettingsRepository settingsRepository, Context context, String rawValue) {
        TemperatureUnit unit = WeatherUnitConverter.getTemperatureUnit(settingsRepository, context);

        switch (unit) {
            case FAHRENHEIT:
                // same value
                return rawValue;
            case CELSIUS:
                return WeatherUnitConverter.fahrenheitToCelsius(Double.parseDouble(rawValue)).toString();

            default:
                return rawValue;
        }
    }

    @Override
    protected int getMaxValue(SettingsRepository settingsRepository, Context context) {
        TemperatureUnit temperatureUnit = WeatherUnitConverter.getTemperatureUnit(settingsRepository, context);
        switch (temperatureUnit) {
            case FAHRENHEIT:
                return 212;
            case CELSIUS:
                return 100;
            default:
                return -459;
        }
    }

    /**
     * These bounds also set the base length limit: Fahrenheit (212, -459) and Celsius (100, -273)
     * both give four characters, so "98.6" passes but "-40.5" fails.
     */
    @Override
    protected int getMinValue(SettingsRepository settingsRepository, Context context) {
        TemperatureUnit temperatureUnit = WeatherUnitConverter.getTemperatureUnit(settingsRepository, context);
        switch (temperatureUnit) {
            case CELSIUS:
                return -273;
            default:
                return -459;
        }
    }

    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        TemperatureUnit temperatureUnit = WeatherUnitConverter.getTemperatureUnit(settingsRepository, context);
        switch (temperatureUnit) {
            case FAHRENHEIT:
                return ResourceIds.daily_log_temperature_units_fahrenheit;
            case CELSIUS:
                return ResourceIds.daily_log_temperature_units_celsius;
            default:
                return ResourceIds.daily_log_temperature_units_celsius;
        }
    }

    /**
     * Whole-degree rounding uses Math.round on a float, so "21.5" becomes 22 and "-2.5" becomes
     * -2, because halves round up.
     */
    @Override
    protected String formatNumber(String valueForDisplay) {
        // round numbers
        int rounded = Math.round(Float.parseFloat(valueForDisplay));
        return Integer.valueOf(rounded).toString();
    }
}
