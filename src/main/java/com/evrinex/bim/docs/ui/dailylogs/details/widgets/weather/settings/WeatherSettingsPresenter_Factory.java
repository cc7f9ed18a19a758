package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

/**
 * Each get() pulls fresh values from every provider and builds a new presenter.
 */
public final class WeatherSettingsPresenter_Factory implements Q9.a_2<WeatherSettingsPresenter> {

  private final Q9.a_2<SettingsRepository> dataProvider;
  private final Q9.a_2<AppContextProvider> resourcesProvider;
  private final Q9.a_2<WeatherSettingsStore> storeProvider;

  public WeatherSettingsPresenter_Factory(
      Q9.a_2<SettingsRepository> dataProvider,
      Q9.a_2<AppContextProvider> resourcesProvider,
      Q9.a_2<WeatherSettingsStore> storeProvider) {
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    return newInstance(dataProvider.get(), resourcesProvider.get(), storeProvider.get());
  }

  public static WeatherSettingsPresenter_Factory create(
      Q9.a_2<SettingsRepository> dataProvider,
      Q9.a_2<AppContextProvider> resourcesProvider,
      Q9.a_2<WeatherSettingsStore> storeProvider) {
    return new WeatherSettingsPresenter_Factory(dataProvider, resourcesProvider, storeProvider);
  }

  /**
   * Builds the presenter directly; argument order must match its constructor.
   */
  public static WeatherSettingsPresenter newInstance(
      SettingsRepository dataProvider,
      AppContextProvider resourcesProvider,
      WeatherSettingsStore store) {
    return new WeatherSettingsPresenter(dataProvider, resourcesProvider, store);
  }
}
