/*
 * Wraps one TemperatureUnit with its display title so the generic selectable list can show and
 * select it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

public class TemperatureUnitItem extends EntitySelectable<TemperatureUnit> {

    public TemperatureUnitItem(TemperatureUnit entity, String title) {
        super(entity, title);
    }
}
