package app.sync;

import app.network.CrashReporter;
import app.prefs.SettingsRepository;

/**
 * Constructing the initializer subscribes to error streams. Every get() therefore adds another set
 * of subscriptions.
 */
public final class CrashReportingFactory implements javax.inject.Provider<CrashReportingInitializer> {

  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public CrashReportingFactory(
      javax.inject.Provider<CrashReporter> crashReporterProvider, javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CrashReportingFactory create(
      javax.inject.Provider<CrashReporter> crashReporterProvider, javax.inject.Provider<SettingsRepository> settingsProvider) {
    return new CrashReportingFactory(crashReporterProvider, settingsProvider);
  }

  /**
   * Calling this starts subscriptions immediately, not just object creation.
   */
  public static CrashReportingInitializer newInstance(
      CrashReporter crashReporter, SettingsRepository settings) {
    return new CrashReportingInitializer(crashReporter, settings);
  }

   @Override
  public CrashReportingInitializer get() {
    return newInstance(crashReporterProvider.get(), settingsProvider.get());
  }
}
