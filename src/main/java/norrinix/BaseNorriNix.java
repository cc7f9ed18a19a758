package norrinix;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import logging.AppLogger;
import app.prefs.SettingsRepository;
import app.util.AppUtils;

/**
 * Holds the stored value. Subclasses supply the type, numeric range and format resource, and may
 * override the conversion between stored and displayed units.
 */
public abstract class BaseNorriNix implements WeatherAttribute {

    private boolean required;
    protected String value;

    public BaseNorriNix(String value, boolean required) {
        this.value = value;
        this.required = required;
    }

    /**
     * Returns null if value is null or empty
     *
     * @param value to check
     * @return null if value is null or empty otherwise value.
     */
    @Nullable
    private String nullIfBlank(String value) {
        return AppUtils.isNullOrEmpty(value) ? null : value;
    }

    @Override
    public boolean isValueChanged(SettingsRepository settingsRepository, Context context, String newValue) {
        // check convertable to double
        final NorriNix type = getType();
        if (type.getAttributeInputType() == NorriNix.AttributeInputType.DOUBLE) {
            try {
                // For DOUBLE attributes, input that does not parse counts as unchanged, so it
                // never leads to a save.
                Double.parseDouble(newValue);
            } catch (NumberFormatException e) {
                AppLogger.e("Unable to convert value %s", newValue);
                return false;
            }
        }

        // Compares against the formatted display form, not the stored value. A blank formatted
        // value matches any empty input, so a stored blank and a new "" count as unchanged.
        boolean changed = TextUtils.isEmpty(getFormattedValue(settingsRepository, context)) ? !TextUtils.isEmpty(newValue)
                : !getFormattedValue(settingsRepository, context).equals(newValue);
        return changed;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isMultiline() {
        return false;
    }

    @Override
    public String getDisplayValue(SettingsRepository settingsRepository, @NonNull Context context) {
        String valueForDisplay = getConvertedValue(settingsRepository, context);
        final NorriNix.AttributeInputType inputType = getType().getAttributeInputType();
        switch (inputType) {
            case STRING:
                return nullIfBlank(valueForDisplay);

            case DOUBLE:
                // A missing number shows as "-". Otherwise the formatted number fills the single
                // placeholder of the unit-specific format resource.
                return !AppUtils.isNullOrEmpty(valueForDisplay)
                        ? context.getString(getFormatRes(settingsRepository, context), formatNumber(valueForDisplay))
                        : "-";

            default:
                AppLogger.e("Unimplemented attribute input type");
                return null;
        }
    }

    @Override
    public boolean isNumeric() {
        return true;
    }

    @Override
    public String getFormattedValue(SettingsRepository settingsRepository, @NonNull Context context) {
        String formatted = getConvertedValue(settingsRepository, context);
        final NorriNix.AttributeInputType inputType = getType().getAttributeInputType();
        switch (inputType) {
            case STRING:
                return nullIfBlank(formatted);

            case DOUBLE:
                // Returns "" rather than null for a missing number, which isValueChanged treats as
                // empty.
                return formatted != null ? formatNumber(formatted) : "";

            default:
                AppLogger.e("Unimplemented attribute input type");
                return null;
        }
    }

    @Override
    public abstract NorriNix getType();

    @Override
    public boolean isTemperature() {
        return false;
    }

    @Override
    public int getMaxLength() {
        return 4;
    }

    @Override
    public String normalizeInput(SettingsRepository settingsRepository, Context context, @Nullable String value) {
        // Only non-empty DOUBLE input is converted to storage units; blanks and text attributes
        // are returned as given.
        if (!AppUtils.isNullOrEmpty(value) && getType().getAttributeInputType() == NorriNix.AttributeInputType.DOUBLE) {
            return convertToStorage(settingsRepository, context, value);
        }
        return value;
    }

    @Override
    public boolean isValidInput(SettingsRepository settingsRepository, Context context, String input) throws NumberFormatException {
        // Non-numeric input throws NumberFormatException here, so callers must handle it.
        double d = Double.parseDouble(input);

        Integer maxValue = getMaxValue(settingsRepository, context);
        Integer minValue = getMinValue(settingsRepository, context);

        // check length
        int maxLength = Math.max(maxValue.toString().length(), minValue.toString().length());
        // The length limit is the longer string form of the two bounds. For example, 0..100 allows
        // 3 characters, so "99.5" fails although it is in range.
        boolean correctLength = input.length() <= maxLength;

        return correctLength && d <= maxValue && d >= minValue && correctLength;
    }

    /**
     * Gets value that could be stored
     * By default returns the entered value
     *
     * @param context Context
     * @return Value
     */
    protected String convertToStorage(SettingsRepository settingsRepository, Context context,
                                      @Nullable String rawValue) {
        return rawValue;
    }

    /**
     * Converts value to display
     * By default returns the stored value
     *
     * @param context Context
     * @return Value
     */
    protected String convertToDisplay(SettingsRepository settingsRepository, Context context, String rawValue) {
        return rawValue;
    }

    /**
     * Get converted to display format value
     *
     * @param context context
     * @return converted value to display
     * @see #convertToDisplay(SettingsRepository, Context, String)
     */
    public String getConvertedValue(SettingsRepository settingsRepository, Context context) {
        // The stored value stays in storage units; conversion happens on every read, and only for
        // non-empty DOUBLE values.
        if (!AppUtils.isNullOrEmpty(value) && getType().getAttributeInputType() == NorriNix.AttributeInputType.DOUBLE) {
            return convertToDisplay(settingsRepository, context, value);
        }
        return value;
    }

    protected String formatNumber(String valueForDisplay) {
        // Subclasses override this to change rounding.
        return AppUtils.formatDecimal(valueForDisplay);
    }

    /**
     * Returns value to use as numeric max value
     *
     * @return maximum allowed numeric value
     */
    protected abstract int getMaxValue(SettingsRepository settingsRepository, Context context);

    /**
     * Returns value to use as numeric min value
     *
     * @return minimum allowed numeric value
     */
    protected abstract int getMinValue(SettingsRepository settingsRepository, Context context);

    /**
     * Gets format resource for String.format
     * Resources contains single placeholder for value
     * Should contain symbol to format
     *
     * @return String resource
     */
    @StringRes
    protected abstract int getFormatRes(SettingsRepository settingsRepository, @NonNull Context context);
}
