/*
 * Drives the weather settings spinner. While a view is attached, it observes the stored
 * temperature and units settings, turns each combined pair into two display rows, and pushes them
 * to the view. Row selection and popup display become WeatherSettingsStore events that other
 * observers of the store can react to. Rows appear only after attachView starts the subscription,
 * and detachView ends it.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import R.BasePresenter;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.util.AppUtils2;

public class WeatherSettingsPresenter extends BasePresenter<WeatherSettingsView> {

  private final SettingsRepository dataProvider;
  private final AppContextProvider resources;
  /**
   * Current settings subscription; it is replaced on each subscribe and cancelled on detach.
   */
  private rx.Subscription subscription;
  private final WeatherSettingsStore store;

  WeatherSettingsPresenter(SettingsRepository dataProvider,
                           AppContextProvider resources,
                           WeatherSettingsStore store) {
    this.dataProvider = dataProvider;
    this.resources = resources;
    this.store = store;
  }

  private void updateItems(Pair<Integer, Integer> units) {

    // Skips a pair in which either setting is null rather than rendering a partial list.
    if (units.first == null || units.second == null) {
      return;
    }

    List<WeatherSettingsItem> itemsList = new ArrayList<>();

    // Unknown codes fall back through fromValue; a pair (2, 1) yields rows carrying the CELSIUS
    // and MILES_AND_INCHES labels.
    TemperatureUnit temperatureSetting = TemperatureUnit.fromValue(units.first);
    MeasurementUnit unitsSetting = MeasurementUnit.fromValue(units.second);

    WeatherSettingsItem temperatureItem = new WeatherSettingsItem(WeatherSettingItemType.TEMPERATURE,
        resources.getString(temperatureSetting.getLabelRes()));
    WeatherSettingsItem unitsItem = new WeatherSettingsItem(WeatherSettingItemType.UNITS,
        resources.getString(unitsSetting.getLabelRes()));

    itemsList.add(temperatureItem);
    itemsList.add(unitsItem);

    // The result is delivered asynchronously and can arrive after detach, so rows are pushed only
    // while a view is attached.
    if (isViewAttached()) {
      getMvpView().showItems(itemsList);
    }
  }

  private void subscribe() {
    // Drops any earlier subscription first, so repeated attaches never leave two streams updating
    // the view.
    AppUtils2.unsubscribeQuietly(subscription);
    // combineLatest waits until both settings have emitted, then emits a (temperature, units) pair
    // whenever either one changes.
    subscription = rx.Observable.combineLatest(
            dataProvider.observeWeatherTemperatureSetting(),
            dataProvider.observeWeatherUnitsSetting(),
            Pair::new)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::updateItems);
  }

  @Override
  public void attachView(WeatherSettingsView mvpView) {
    super.attachView(mvpView);
    subscribe();
  }

  public void onItemSelected(WeatherSettingItemType action) {

    // Each row type posts its own selected event, and the enum has no other constants to reach a
    // default branch.
    switch (action) {
      case UNITS:
        store.postEvent(WeatherSettingsStore.WeatherSettingsEvent.WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED);
        break;
      case TEMPERATURE:
        store.postEvent(WeatherSettingsStore.WeatherSettingsEvent.WEATHER_SETTINGS_TEMPERATURE_SELECTED);
        break;
    }
  }

  public void onPopupShown() {
    store.postEvent(WeatherSettingsStore.WeatherSettingsEvent.WEATHER_SETTINGS_POPUP_SHOWN);
  }
  
  @Override
  public void detachView() {
    super.detachView();
    AppUtils2.unsubscribeQuietly(subscription);
  }
}
