/*
 * Dagger factory for MeasurementSettingsPresenter: it holds providers for the state store,
 * resource resolver and analytics tracker, and builds a presenter from them on each get call.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;

public final class MeasurementSettingsPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<MeasureStateStore> controllerProvider;

  private final javax.inject.Provider<AppContextProvider> resolverProvider;

  private final javax.inject.Provider<ViewerAnalyticsTracker> navigatorProvider;

  public MeasurementSettingsPresenter_Factory(javax.inject.Provider<MeasureStateStore> controllerProvider,
      javax.inject.Provider<AppContextProvider> resolverProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> navigatorProvider) {
    this.controllerProvider = controllerProvider;
    this.resolverProvider = resolverProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MeasurementSettingsPresenter get() {
    // Each call asks every provider for a value and builds a new presenter; whether those values
    // are shared depends on the providers.
    return newInstance(controllerProvider.get(), resolverProvider.get(), navigatorProvider.get());
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter; being in the same
   * package, it can reach the package-private constructor.
   */
  public static MeasurementSettingsPresenter newInstance(MeasureStateStore controller,
      AppContextProvider resourceResolver, ViewerAnalyticsTracker navigator) {
    return new MeasurementSettingsPresenter(controller, resourceResolver, navigator);
  }
}
