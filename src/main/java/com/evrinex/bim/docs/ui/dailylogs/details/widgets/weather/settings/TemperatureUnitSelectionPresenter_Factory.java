/*
 * Builds TemperatureUnitSelectionPresenter instances from three injected providers. get asks each
 * provider for a value at call time and passes them to newInstance, which calls the constructor,
 * so every get yields a new presenter. The static create and newInstance let injection code build
 * either the factory or a presenter directly, without going through an existing factory instance.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.di7.ComponentRegistry;

public final class TemperatureUnitSelectionPresenter_Factory implements javax.inject.Provider<TemperatureUnitSelectionPresenter> {
  private final javax.inject.Provider<AppContextProvider> settingsProvider;

  private final javax.inject.Provider<WeatherSettingsStore> storeProvider;

  private final javax.inject.Provider<ComponentRegistry> subjectHolderProvider;

  public TemperatureUnitSelectionPresenter_Factory(javax.inject.Provider<AppContextProvider> settingsProvider,
      javax.inject.Provider<WeatherSettingsStore> storeProvider,
      javax.inject.Provider<ComponentRegistry> subjectHolderProvider) {
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.subjectHolderProvider = subjectHolderProvider;
  }

  @Override
  public TemperatureUnitSelectionPresenter get() {
    // Provider order must match the constructor parameters: resources first, then the store, then
    // the registry.
    return newInstance(settingsProvider.get(), storeProvider.get(), subjectHolderProvider.get());
  }

  public static TemperatureUnitSelectionPresenter_Factory create(
      javax.inject.Provider<AppContextProvider> settingsProvider, javax.inject.Provider<WeatherSettingsStore> storeProvider,
      javax.inject.Provider<ComponentRegistry> subjectHolderProvider) {
    return new TemperatureUnitSelectionPresenter_Factory(settingsProvider, storeProvider, subjectHolderProvider);
  }

  public static TemperatureUnitSelectionPresenter newInstance(AppContextProvider settingsProvider,
      WeatherSettingsStore store, ComponentRegistry subjectHolderProvider) {
    return new TemperatureUnitSelectionPresenter(settingsProvider, store, subjectHolderProvider);
  }
}
