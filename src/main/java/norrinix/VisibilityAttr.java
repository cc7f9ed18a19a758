/*
 * A visibility attribute converted between the stored MILES_AND_INCHES form and metric entry by
 * UnitSwitchingAttr.
 */
package norrinix;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

public class VisibilityAttr extends UnitSwitchingAttr {

    public VisibilityAttr(String value, boolean required) {
        super(value, required);
    }

    @Override
    protected int getImperialFormatRes() {
        return ResourceIds.daily_log_visibility_format_imperial;
    }

    @Override
    public NorriNix getType() {
        return NorriNix.VISIBILITY;
    }

    /**
     * Applied on save in metric mode: the typed number goes through kmToMiles, and non-numeric
     * text throws NumberFormatException.
     */
    @Override
    protected String toMetricValue(String rawValue) {
        return WeatherUnitConverter.kmToMiles(Double.parseDouble(rawValue)).toString();
    }

    /**
     * Applied on display in metric mode, turning the stored value back with milesToKm.
     */
    @Override
    protected String toImperialValue(String rawValue) {
        return WeatherUnitConverter.milesToKm(Double.parseDouble(rawValue)).toString();
    }

    /**
     * Both bounds give a three-character limit in base validation, so "160" passes and "12.5"
     * fails.
     */
    @Override
    protected int getMetricMax() {
        return 160;
    }

    @Override
    protected int getImperialMax() {
        return 100;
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
        return ResourceIds.daily_log_visibility_format_metric;
    }
}
