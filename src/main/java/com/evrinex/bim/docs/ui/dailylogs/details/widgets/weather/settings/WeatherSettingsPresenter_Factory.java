/*
 * Supplies WeatherSettingsPresenter instances for injection. get pulls a settings repository, a
 * resource provider and a store from its providers at call time and passes them to newInstance,
 * which calls the package-private constructor, so every get builds a new presenter. The static
 * create and newInstance let injection code build the factory or a presenter directly.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

public final class WeatherSettingsPresenter_Factory implements javax.inject.Provider<WeatherSettingsPresenter> {

  private final javax.inject.Provider<SettingsRepository> dataProvider;
  private final javax.inject.Provider<AppContextProvider> resourcesProvider;
  private final javax.inject.Provider<WeatherSettingsStore> storeProvider;

  public WeatherSettingsPresenter_Factory(
      javax.inject.Provider<SettingsRepository> dataProvider,
      javax.inject.Provider<AppContextProvider> resourcesProvider,
      javax.inject.Provider<WeatherSettingsStore> storeProvider) {
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    // Argument order follows the constructor: repository, then resources, then the store.
    return newInstance(dataProvider.get(), resourcesProvider.get(), storeProvider.get());
  }

  public static WeatherSettingsPresenter_Factory create(
      javax.inject.Provider<SettingsRepository> dataProvider,
      javax.inject.Provider<AppContextProvider> resourcesProvider,
      javax.inject.Provider<WeatherSettingsStore> storeProvider) {
    return new WeatherSettingsPresenter_Factory(dataProvider, resourcesProvider, storeProvider);
  }

  public static WeatherSettingsPresenter newInstance(
      SettingsRepository dataProvider,
      AppContextProvider resourcesProvider,
      WeatherSettingsStore store) {
    return new WeatherSettingsPresenter(dataProvider, resourcesProvider, store);
  }
}
