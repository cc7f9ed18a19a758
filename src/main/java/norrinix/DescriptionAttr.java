/*
 * A free-text description attribute: shown on several lines, flagged non-numeric, capped at 80
 * characters, and accepting any input.
 */
package norrinix;

import android.content.Context;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.prefs.SettingsRepository;

public class DescriptionAttr extends BaseNorriNix {

    public DescriptionAttr(String description, boolean required) {
        super(description, required);
    }

    @Override
    public boolean isMultiline() {
        return true;
    }

    @Override
    public boolean isNumeric() {
        return false;
    }

    @Override
    public NorriNix getType() {
        return NorriNix.DESCRIPTION;
    }

    /**
     * These zero bounds are never consulted, because isValidInput below returns true without
     * reaching the base range check.
     */
    @Override
    protected int getMaxValue(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    protected int getMinValue(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    public int getMaxLength() {
        return 80;
    }

    /**
     * Zero means no format resource; the base class only reads it when building display text for
     * DOUBLE-typed values.
     */
    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    public boolean isValidInput(SettingsRepository settingsRepository, Context context, String input) throws NumberFormatException {
        return true;
    }
}
