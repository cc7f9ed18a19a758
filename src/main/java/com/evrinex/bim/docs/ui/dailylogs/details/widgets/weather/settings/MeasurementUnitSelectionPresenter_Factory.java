package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import app.assignee.AppContextProvider;
import app.di7.ComponentRegistry;

/**
 * Each get() pulls a fresh value from every provider and builds a new presenter.
 */
public final class MeasurementUnitSelectionPresenter_Factory implements Q9.a_2<MeasurementUnitSelectionPresenter> {
  private final Q9.a_2<AppContextProvider> settingsProvider;

  private final Q9.a_2<WeatherSettingsStore> storeProvider;

  private final Q9.a_2<ComponentRegistry> subjectHolderProvider;

  /**
   * Field names differ from their contents: settingsProvider supplies AppContextProvider and
   * subjectHolderProvider supplies ComponentRegistry. Argument order must match the presenter
   * constructor.
   */
  public MeasurementUnitSelectionPresenter_Factory(Q9.a_2<AppContextProvider> settingsProvider,
      Q9.a_2<WeatherSettingsStore> storeProvider,
      Q9.a_2<ComponentRegistry> subjectHolderProvider) {
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.subjectHolderProvider = subjectHolderProvider;
  }

  @Override
  public MeasurementUnitSelectionPresenter get() {
    return newInstance(settingsProvider.get(), storeProvider.get(), subjectHolderProvider.get());
  }

  public static MeasurementUnitSelectionPresenter_Factory create(
      Q9.a_2<AppContextProvider> settingsProvider, Q9.a_2<WeatherSettingsStore> storeProvider,
      Q9.a_2<ComponentRegistry> subjectHolderProvider) {
    return new MeasurementUnitSelectionPresenter_Factory(settingsProvider, storeProvider, subjectHolderProvider);
  }

  /**
   * Builds the presenter directly; the order is resources, store, registry.
   */
  public static MeasurementUnitSelectionPresenter newInstance(AppContextProvider settingsProvider,
      WeatherSettingsStore store, ComponentRegistry subjectHolderProvider) {
    return new MeasurementUnitSelectionPresenter(settingsProvider, store, subjectHolderProvider);
  }
}
