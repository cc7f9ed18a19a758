package app.sync;

import app.network.CrashReporter;
import app.prefs.SettingsRepository;

/**
 * Constructing the initializer subscribes to error streams. Every get() therefore adds another set
 * of subscriptions.
 */
public final class CrashReportingFactory implements Q9.a_2<CrashReportingInitializer> {

  private final Q9.a_2<CrashReporter> crashReporterProvider;

  private final Q9.a_2<SettingsRepository> settingsProvider;

  public CrashReportingFactory(
      Q9.a_2<CrashReporter> crashReporterProvider, Q9.a_2<SettingsRepository> settingsProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CrashReportingFactory create(
      Q9.a_2<CrashReporter> crashReporterProvider, Q9.a_2<SettingsRepository> settingsProvider) {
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
