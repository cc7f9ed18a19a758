package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

/**
 * Each get() builds a new store. The spinner presenter and the selection presenters share a store
 * only if this factory is scoped.
 */
public final class WeatherSettingsStore_Factory implements Q9.a_2<WeatherSettingsStore> {
  private final Q9.a_2<SettingsRepository> dataProvider;

  private final Q9.a_2<AppContextProvider> resourcesProvider;

  public WeatherSettingsStore_Factory(Q9.a_2<SettingsRepository> dataProvider,
      Q9.a_2<AppContextProvider> resourcesProvider) {
    this.dataProvider = dataProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WeatherSettingsStore get() {
    return newInstance(dataProvider.get(), resourcesProvider.get());
  }

  public static WeatherSettingsStore_Factory create(Q9.a_2<SettingsRepository> dataProvider,
      Q9.a_2<AppContextProvider> resourcesProvider) {
    return new WeatherSettingsStore_Factory(dataProvider, resourcesProvider);
  }

  /**
   * Builds the store directly from the two arguments, bypassing the providers.
   */
  public static WeatherSettingsStore newInstance(SettingsRepository dataProvider,
      AppContextProvider resourcesProvider) {
    return new WeatherSettingsStore(dataProvider, resourcesProvider);
  }
}
