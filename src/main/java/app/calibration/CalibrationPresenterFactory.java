/*
 * Dagger factory for CalibrationPresenter. Each get() pulls one value from each of the three
 * providers and builds a new presenter. create() only wraps the providers, and newInstance()
 * builds a presenter from values the caller already has.
 */
package app.calibration;

import units.UnitRequests;
import app.assignee.AppContextProvider;

import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

/**
 * Implements the raw Provider type, so through the interface get() is seen as returning Object;
 * the override narrows it to CalibrationPresenter.
 */
public final class CalibrationPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<MeasureStateStore> measureControllerProvider;

  private final javax.inject.Provider<UnitRequests> calibrationRequesterProvider;

  private final javax.inject.Provider<AppContextProvider> unitConverterProvider;

  public CalibrationPresenterFactory(
      javax.inject.Provider<MeasureStateStore> measureControllerProvider,
      javax.inject.Provider<UnitRequests> calibrationRequesterProvider,
      javax.inject.Provider<AppContextProvider> unitConverterProvider) {
    this.measureControllerProvider = measureControllerProvider;
    this.calibrationRequesterProvider = calibrationRequesterProvider;
    this.unitConverterProvider = unitConverterProvider;
  }

  @Override
  public CalibrationPresenter get() {
    // Arguments go in constructor order; the third is the AppContextProvider the presenter uses to
    // look up unit labels.
    return newInstance(
        measureControllerProvider.get(),
        calibrationRequesterProvider.get(),
        unitConverterProvider.get());
  }

  public static CalibrationPresenterFactory create(
      javax.inject.Provider<MeasureStateStore> measureControllerProvider,
      javax.inject.Provider<UnitRequests> calibrationRequesterProvider,
      javax.inject.Provider<AppContextProvider> unitConverterProvider) {
    return new CalibrationPresenterFactory(
        measureControllerProvider, calibrationRequesterProvider, unitConverterProvider);
  }

  /**
   * Used when the values are already at hand; no provider is consulted.
   */
  public static CalibrationPresenter newInstance(
      MeasureStateStore measureController,
      UnitRequests calibrationRequester,
      AppContextProvider unitConverter) {
    return new CalibrationPresenter(measureController, calibrationRequester, unitConverter);
  }
}
