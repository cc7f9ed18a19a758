/*
 * Provider that builds MeasurePresenter from five providers, one for each constructor argument.
 * get resolves every provider when it is called and constructs a new presenter, so whether
 * presenters share a store, request subjects or settings depends only on what those providers
 * return. create wraps the providers in a new factory, and newInstance calls the constructor
 * directly with dependencies that are already resolved.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import units.UnitRequests;
public final class MeasurePresenterFactory implements javax.inject.Provider<MeasurePresenter> {
  private final javax.inject.Provider<MeasureStateStore> storeProvider;

  private final javax.inject.Provider<UnitRequests> unitRequestProvider;

  private final javax.inject.Provider<AppContextProvider> formatterProvider;

  /**
   * MeasurePrecisionRequestFactory is one Provider of this type, and its get returns a new request
   * on each call.
   */
  private final javax.inject.Provider<MeasurePrecisionRequest> precisionRequestProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public MeasurePresenterFactory(javax.inject.Provider<MeasureStateStore> storeProvider,
      javax.inject.Provider<UnitRequests> unitRequestProvider,
      javax.inject.Provider<AppContextProvider> formatterProvider,
      javax.inject.Provider<MeasurePrecisionRequest> precisionRequestProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.storeProvider = storeProvider;
    this.unitRequestProvider = unitRequestProvider;
    this.formatterProvider = formatterProvider;
    this.precisionRequestProvider = precisionRequestProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MeasurePresenter get() {
    // Each call resolves all five providers again and creates a new presenter, passing the
    // arguments in constructor order: store, unit requests, context provider, precision request,
    // settings.
    return newInstance(storeProvider.get(), unitRequestProvider.get(), formatterProvider.get(), precisionRequestProvider.get(), settingsProvider.get());
  }

  public static MeasurePresenterFactory create(javax.inject.Provider<MeasureStateStore> storeProvider,
      javax.inject.Provider<UnitRequests> unitRequestProvider,
      javax.inject.Provider<AppContextProvider> formatterProvider,
      javax.inject.Provider<MeasurePrecisionRequest> precisionRequestProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider) {
    // Same as calling the constructor with the same five providers.
    return new MeasurePresenterFactory(storeProvider, unitRequestProvider, formatterProvider, precisionRequestProvider, settingsProvider);
  }

  public static MeasurePresenter newInstance(MeasureStateStore store, UnitRequests unitRequest,
      AppContextProvider formatter, MeasurePrecisionRequest precisionRequest,
      SettingsRepository settings) {
    // Builds a presenter without any provider, from instances that are already resolved.
    return new MeasurePresenter(store, unitRequest, formatter, precisionRequest, settings);
  }
}
