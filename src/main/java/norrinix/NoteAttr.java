/*
 * A free-text note attribute: multiline, non-numeric, capped at 1000 characters, and accepting any
 * input.
 */
package norrinix;

import android.content.Context;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.prefs.SettingsRepository;

public class NoteAttr extends BaseNorriNix {

    public NoteAttr(String note, boolean required) {
        super(note, required);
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
        return NorriNix.NOTE;
    }

    /**
     * These zero bounds are unused, because isValidInput below returns true and never reaches the
     * base range check.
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
        return 1000;
    }

    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    /**
     * Overriding this avoids the base parseDouble call, which would throw NumberFormatException on
     * ordinary note text.
     */
    @Override
    public boolean isValidInput(SettingsRepository settingsRepository, Context context, String input) throws NumberFormatException {
        return true;
    }
}
