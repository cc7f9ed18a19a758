/*
 * A wind attribute that reuses the kilometre and mile conversions, with the same 0 to 999 range in
 * both unit systems.
 */
package norrinix;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

public class WindAttr extends UnitSwitchingAttr {

    public WindAttr(String value, boolean required) {
        super(value, required);
    }

    @Override
    protected int getImperialFormatRes() {
        return ResourceIds.daily_log_wind_format_imperial;
    }

    @Override
    public NorriNix getType() {
        return NorriNix.WIND;
    }

    /**
     * Saving in metric mode stores the kmToMiles result of the typed number.
     */
    @Override
    protected String toMetricValue(String rawValue) {
        return WeatherUnitConverter.kmToMiles(Double.parseDouble(rawValue)).toString();
    }

    /**
     * Display in metric mode converts the stored value back through milesToKm.
     */
    @Override
    protected String toImperialValue(String rawValue) {
        return WeatherUnitConverter.milesToKm(Double.parseDouble(rawValue)).toString();
    }

    @Override
    protected int getMetricMax() {
        return 999;
    }

    /**
     * The three-character limit taken from "999" rejects "12.5" but accepts "9.5".
     */
    @Override
    protected int getImperialMax() {
        return 999;
    }

    @Override
    protected int getMetricMin() {
        return 0;
    }

    @Override
    protected int getImperialMin() {
        return 0;
    }

    @Override
    protected int getMetricFormatRes() {
        return ResourceIds.daily_log_wind_format_metric;
    }

}
