/*
 * Provider that builds MeasureStateStore from a SettingsRepository provider. Each get resolves the
 * settings and constructs a new store, which reads its initial display unit from those settings.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.prefs.SettingsRepository;

public final class MeasureStoreFactory implements javax.inject.Provider<MeasureStateStore> {
  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public MeasureStoreFactory(javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MeasureStateStore get() {
    return newInstance(settingsProvider.get());
  }

  public static MeasureStoreFactory create(javax.inject.Provider<SettingsRepository> settingsProvider) {
    return new MeasureStoreFactory(settingsProvider);
  }

  /**
   * Each call creates a separate store with its own subjects and flags, all at their initial
   * values.
   */
  public static MeasureStateStore newInstance(SettingsRepository settings) {
    return new MeasureStateStore(settings);
  }
}
