/*
 * Lists the two rows of the weather settings popup, temperature and units. Each row carries a
 * string resource for its name and a preference key. The spinner shows labelRes as the row name,
 * and WeatherSettingsPresenter maps a selected type to its store event.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import androidx.annotation.StringRes;

import app.settings2.LegacyMigrationFlag;
import app.settings2.PrefKey;
import app.res.ResourceIds2;

public enum WeatherSettingItemType {
    TEMPERATURE(ResourceIds2.weather_setting_temperature, LegacyMigrationFlag.DAILY_LOGS_WEATHER_TEMPERATURE_UNIT),
    UNITS(ResourceIds2.weather_setting_units, LegacyMigrationFlag.DAILY_LOGS_WEATHER_MEASUREMENT_UNIT);

    private @StringRes
    final int labelRes;
    private final PrefKey settingKey;

    WeatherSettingItemType(@StringRes int labelRes, PrefKey prefKey) {
        this.labelRes = labelRes;
        this.settingKey = prefKey;
    }

    public PrefKey getSettingKey() {
        return settingKey;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }
}
