/*
 * A location attribute that is never required, accepts any text, and carries a flag saying whether
 * the current location should be used.
 */
package norrinix;

import android.content.Context;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.prefs.SettingsRepository;

public class LocationAttr extends BaseNorriNix {

    private boolean useCurrentLocation;

    public LocationAttr(String value, boolean useCurrentLocation) {
        // Required is fixed to false here, so callers cannot make location mandatory through this
        // constructor.
        super(value, false);
        this.useCurrentLocation = useCurrentLocation;
    }

    @Override
    public boolean isNumeric() {
        return false;
    }

    @Override
    public NorriNix getType() {
        return NorriNix.LOCATION;
    }

    @Override
    protected int getMaxValue(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    protected int getMinValue(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    /**
     * Skipping the base check matters, since it would parse the text as a double and throw
     * NumberFormatException for place names.
     */
    @Override
    public boolean isValidInput(SettingsRepository settingsRepository, Context context, String input) throws NumberFormatException {
        return true;
    }

    public boolean isUseCurrentLocation() {
        return useCurrentLocation;
    }
}
