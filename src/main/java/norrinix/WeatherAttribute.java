/*
 * Contract for weather fields, letting editors validate, normalize, compare and display a value
 * using the user's unit settings.
 */
package norrinix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.prefs.SettingsRepository;

public interface WeatherAttribute {

    NorriNix getType();

    /**
     * In BaseNorriNix this compares the text with the current formatted value and returns false
     * for unparsable numeric input.
     */
    boolean isValueChanged(SettingsRepository settingsRepository, @NonNull Context context, String newValue);

    boolean isRequired();

    boolean isMultiline();

    String getDisplayValue(SettingsRepository settingsRepository, @NonNull Context context);

    boolean isNumeric();

    String getFormattedValue(SettingsRepository settingsRepository, @NonNull Context context);

    boolean isTemperature();

    int getMaxLength();

    /**
     * Normalizes the input value
     * @param input value
     * @return normalized value
     */
    String normalizeInput(SettingsRepository settingsRepository, Context context, String input);

    /**
     * BaseNorriNix parses the input with Double.parseDouble, so the unchecked
     * NumberFormatException can escape for numeric fields.
     */
    boolean isValidInput(SettingsRepository settingsRepository, Context context, String input);
}
