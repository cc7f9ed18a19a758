/*
 * The contract the settings presenter uses to hand display rows to its view.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import R.MvpView;

import java.util.List;

public interface WeatherSettingsView extends MvpView {
    void showItems(List<WeatherSettingsItem> itemsList);
}
