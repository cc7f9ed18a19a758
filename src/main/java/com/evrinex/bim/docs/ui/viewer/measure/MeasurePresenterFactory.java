package com.evrinex.bim.docs.ui.viewer.measure;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import unit.UnitRequests;

public final class MeasurePresenterFactory implements Q9.a_2<MeasurePresenter> {
  private final Q9.a_2<MeasureStateStore> storeProvider;

  private final Q9.a_2<UnitRequests> unitRequestProvider;

  private final Q9.a_2<AppContextProvider> formatterProvider;

  private final Q9.a_2<MeasurePrecisionRequest> precisionRequestProvider;

  private final Q9.a_2<SettingsRepository> settingsProvider;

  /**
   * The providers are only stored here; none of them is resolved until get() runs.
   */
  public MeasurePresenterFactory(Q9.a_2<MeasureStateStore> storeProvider,
      Q9.a_2<UnitRequests> unitRequestProvider,
      Q9.a_2<AppContextProvider> formatterProvider,
      Q9.a_2<MeasurePrecisionRequest> precisionRequestProvider,
      Q9.a_2<SettingsRepository> settingsProvider) {
    this.storeProvider = storeProvider;
    this.unitRequestProvider = unitRequestProvider;
    this.formatterProvider = formatterProvider;
    this.precisionRequestProvider = precisionRequestProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MeasurePresenter get() {
    // Resolves every provider on each call and builds a new presenter from whatever the providers
    // return at that moment.
    return newInstance(storeProvider.get(), unitRequestProvider.get(), formatterProvider.get(), precisionRequestProvider.get(), settingsProvider.get());
  }

  public static MeasurePresenterFactory create(Q9.a_2<MeasureStateStore> storeProvider,
      Q9.a_2<UnitRequests> unitRequestProvider,
      Q9.a_2<AppContextProvider> formatterProvider,
      Q9.a_2<MeasurePrecisionRequest> precisionRequestProvider,
      Q9.a_2<SettingsRepository> settingsProvider) {
    return new MeasurePresenterFactory(storeProvider, unitRequestProvider, formatterProvider, precisionRequestProvider, settingsProvider);
  }

  /**
   * The argument order mirrors the MeasurePresenter constructor: store, unit requests, context
   * provider, precision request, settings.
   */
  public static MeasurePresenter newInstance(MeasureStateStore store, UnitRequests unitRequest,
      AppContextProvider formatter, MeasurePrecisionRequest precisionRequest,
      SettingsRepository settings) {
    return new MeasurePresenter(store, unitRequest, formatter, precisionRequest, settings);
  }
}
