/*
 * Pairs a settings row type with the display label of its current value. The spinner's item binder
 * reads the row name from the type's label resource and the value text from getLabel.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.views.customspinner.CustomSpinnerItem;

public class WeatherSettingsItem implements CustomSpinnerItem<WeatherSettingItemType> {

  private WeatherSettingItemType type;
  private String label;

  public WeatherSettingsItem(WeatherSettingItemType type, String label) {
     this.type = type;
     this.label = label;
  }

  @Override
  public int getIconRes() {
    return 0;
  }

  @Override
  public String getText() {
    return null;
  }

  public WeatherSettingItemType getType() {
    return type;
  }

  public String getLabel() {
    return label;
  }
}
