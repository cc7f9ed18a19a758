/*
 * A temperature attribute typed HIGHEST_TEMPERATURE; conversion, range checks, rounding and the
 * measured-at label all come from TemperatureAttr.
 */
package norrinix;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

public class HighestTemperatureAttr extends TemperatureAttr {

    public HighestTemperatureAttr(String value, String unitKey, boolean required) {
        super(value, unitKey, required);
    }

    @Override
    public NorriNix getType() {
        return NorriNix.HIGHEST_TEMPERATURE;
    }
}
