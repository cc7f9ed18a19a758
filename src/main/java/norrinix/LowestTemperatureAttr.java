/*
 * A temperature attribute typed LOWEST_TEMPERATURE; unit conversion, bounds and rounding are
 * inherited from TemperatureAttr.
 */
package norrinix;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

public class LowestTemperatureAttr extends TemperatureAttr {

    public LowestTemperatureAttr(String value, String unitKey, boolean required) {
        super(value, unitKey, required);
    }

    @Override
    public NorriNix getType() {
        return NorriNix.LOWEST_TEMPERATURE;
    }
}
