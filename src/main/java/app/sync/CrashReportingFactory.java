/*
 * Builds CrashReportingInitializer objects by drawing a CrashReporter and a SettingsRepository
 * from its providers and passing them to newInstance.
 */
package app.sync;

import app.network.CrashReporter;
import app.prefs.SettingsRepository;

public final class CrashReportingFactory implements javax.inject.Provider<CrashReportingInitializer> {

  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  public CrashReportingFactory(
      javax.inject.Provider<CrashReporter> crashReporterProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static CrashReportingFactory create(
      javax.inject.Provider<CrashReporter> crashReporterProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CrashReportingFactory(crashReporterProvider, settingsRepositoryProvider);
  }

  /**
   * The initializer's constructor subscribes to the error streams at once, so every object made
   * here, by get() or directly, adds its own subscriptions, and each live instance reports the
   * same errors independently.
   */
  public static CrashReportingInitializer newInstance(
      CrashReporter crashReporter, SettingsRepository settingsRepository) {
    return new CrashReportingInitializer(crashReporter, settingsRepository);
  }

   @Override
  public CrashReportingInitializer get() {
    return newInstance(crashReporterProvider.get(), settingsRepositoryProvider.get());
  }
}
