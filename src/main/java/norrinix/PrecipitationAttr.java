/*
 * A precipitation attribute whose stored value follows the MILES_AND_INCHES path and is converted
 * for metric users through UnitSwitchingAttr.
 */
package norrinix;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

public class PrecipitationAttr extends UnitSwitchingAttr {

    public PrecipitationAttr(String value, boolean required) {
        super(value, required);
    }

    @Override
    protected int getImperialFormatRes() {
        return ResourceIds.daily_log_precipitation_format_imperial;
    }

    @Override
    public NorriNix getType() {
        return NorriNix.PRECIPITATION;
    }

    /**
     * Used on save in metric mode: the typed value is parsed and passed to cmToInches, and a
     * non-numeric string throws NumberFormatException.
     */
    @Override
    protected String toMetricValue(String rawValue) {
        return WeatherUnitConverter.cmToInches(Double.parseDouble(rawValue)).toString();
    }

    /**
     * Used for display in metric mode, turning the stored value back with inchesToCm.
     */
    @Override
    protected String toImperialValue(String rawValue) {
        return WeatherUnitConverter.inchesToCm(Double.parseDouble(rawValue)).toString();
    }

    @Override
    protected int getMetricMax() {
        return 999;
    }

    /**
     * Base validation caps imperial input at two characters here, so "99" passes while "9.5"
     * fails; metric allows three, up to "999".
     */
    @Override
    protected int getImperialMax() {
        return 99;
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
        return ResourceIds.daily_log_precipitation_format_metric;
    }
}
