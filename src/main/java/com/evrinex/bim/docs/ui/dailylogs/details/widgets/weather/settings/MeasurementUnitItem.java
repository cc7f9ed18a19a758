/*
 * Wraps one MeasurementUnit with its display title so the generic selectable list can show and
 * select it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

public class MeasurementUnitItem extends EntitySelectable<MeasurementUnit> {

    public MeasurementUnitItem(MeasurementUnit entity, String title) {
        super(entity, title);
    }
}
