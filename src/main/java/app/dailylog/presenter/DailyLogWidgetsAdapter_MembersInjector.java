package app.dailylog.presenter;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;

/**
 * Assigns the adapter's package-private preferences and flags fields, which stay null until this
 * runs.
 */
public final class DailyLogWidgetsAdapter_MembersInjector implements f9.a_2<DailyLogWidgetsAdapter> {
  private final Q9.a_2<AssigneeListManager> preferencesProvider;

  private final Q9.a_2<SettingsRepository> flagsProvider;

  public DailyLogWidgetsAdapter_MembersInjector(Q9.a_2<AssigneeListManager> preferencesProvider,
      Q9.a_2<SettingsRepository> flagsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.flagsProvider = flagsProvider;
  }

  /**
   * A plain field write, with no check against null or against being called twice.
   */
  public static void injectPreferences(DailyLogWidgetsAdapter instance, AssigneeListManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectFlags(DailyLogWidgetsAdapter instance, SettingsRepository flags) {
    instance.flags = flags;
  }
}
