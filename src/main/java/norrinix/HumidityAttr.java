/*
 * A humidity attribute that stores and displays the typed number unchanged and formats it with the
 * humidity string resource.
 */
package norrinix;

import android.content.Context;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.prefs.SettingsRepository;
import app.res.ResourceIds;

public class HumidityAttr extends BaseNorriNix {

    public HumidityAttr(String value, boolean required) {
        super(value, required);
    }

    @Override
    public NorriNix getType() {
        return NorriNix.HUMIDITY;
    }

    /**
     * Base validation limits input to three characters, taken from "100", so "100" passes but
     * "99.5" fails.
     */
    @Override
    protected int getMaxValue(SettingsRepository settingsRepository, Context context) {
        return 100;
    }

    @Override
    protected int getMinValue(SettingsRepository settingsRepository, Context context) {
        return 0;
    }

    @Override
    protected int getFormatRes(SettingsRepository settingsRepository, Context context) {
        return ResourceIds.daily_log_humidity_format;
    }
}
