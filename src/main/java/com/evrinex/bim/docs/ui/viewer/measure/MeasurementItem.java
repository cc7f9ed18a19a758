/*
 * A selectable MeasureType entry for the tool list, plus an enabled flag the adapter applies to
 * each row and its views.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.util.SelectableItem;

public class MeasurementItem extends SelectableItem<MeasureType> {

    private boolean enabled;

    public MeasurementItem(MeasureType item, boolean isSelected, boolean enabled) {
        super(item, isSelected);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
