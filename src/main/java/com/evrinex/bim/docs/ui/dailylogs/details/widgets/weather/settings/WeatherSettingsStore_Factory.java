/*
 * Creates WeatherSettingsStore instances from a settings repository provider and a resource
 * provider. get fetches both at call time and builds a new store through newInstance. The static
 * create and newInstance build the factory or a store directly.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

public final class WeatherSettingsStore_Factory implements javax.inject.Provider<WeatherSettingsStore> {
  private final javax.inject.Provider<SettingsRepository> dataProvider;

  private final javax.inject.Provider<AppContextProvider> resourcesProvider;

  public WeatherSettingsStore_Factory(javax.inject.Provider<SettingsRepository> dataProvider,
      javax.inject.Provider<AppContextProvider> resourcesProvider) {
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WeatherSettingsStore get() {
    return newInstance(dataProvider.get(), resourcesProvider.get());
  }

  public static WeatherSettingsStore_Factory create(javax.inject.Provider<SettingsRepository> dataProvider,
      javax.inject.Provider<AppContextProvider> resourcesProvider) {
    return new WeatherSettingsStore_Factory(dataProvider, resourcesProvider);
  }

  public static WeatherSettingsStore newInstance(SettingsRepository dataProvider,
      AppContextProvider resourcesProvider) {
    return new WeatherSettingsStore(dataProvider, resourcesProvider);
  }
}
