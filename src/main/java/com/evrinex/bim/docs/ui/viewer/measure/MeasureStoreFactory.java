package com.evrinex.bim.docs.ui.viewer.measure;

import app.prefs.SettingsRepository;

public final class MeasureStoreFactory implements Q9.a_2<MeasureStateStore> {
  private final Q9.a_2<SettingsRepository> settingsProvider;

  public MeasureStoreFactory(Q9.a_2<SettingsRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MeasureStateStore get() {
    // Builds a new store on every call, reading the settings from the provider at that moment.
    return newInstance(settingsProvider.get());
  }

  public static MeasureStoreFactory create(Q9.a_2<SettingsRepository> settingsProvider) {
    return new MeasureStoreFactory(settingsProvider);
  }

  public static MeasureStateStore newInstance(SettingsRepository settings) {
    return new MeasureStateStore(settings);
  }
}
