/*
 * One row of the settings dropdown: the settings tab it opens and the text of its current value.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.views.customspinner.SpinnerItem;

public class SettingsOption implements SpinnerItem<MeasureSettingsTab> {

    private MeasureSettingsTab option;
    private String label;

    public SettingsOption(MeasureSettingsTab option, String label) {
        this.option = option;
        this.label = label;
    }

    /**
     * The spinner's bindItemView reads only getOption and getLabel, not the description or icon.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    public MeasureSettingsTab getOption() {
        return option;
    }

    public String getLabel() {
        return label;
    }
}
