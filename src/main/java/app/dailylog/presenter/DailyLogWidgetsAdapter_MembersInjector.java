/*
 * Sets the adapter's package-private preferences and flags fields. injectMembers asks each
 * provider for a fresh value on every call and assigns the two fields in order. The static inject
 * methods allow either field to be set directly, without providers.
 */
package app.dailylog.presenter;

import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;

public final class DailyLogWidgetsAdapter_MembersInjector implements dagger.MembersInjector<DailyLogWidgetsAdapter> {
  private final javax.inject.Provider<AssigneeListManager> preferencesProvider;

  private final javax.inject.Provider<SettingsRepository> flagsProvider;

  public DailyLogWidgetsAdapter_MembersInjector(javax.inject.Provider<AssigneeListManager> preferencesProvider,
      javax.inject.Provider<SettingsRepository> flagsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public void injectMembers(DailyLogWidgetsAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectFlags(instance, flagsProvider.get());
  }

  /**
   * A plain field write with no null check; passing null leaves the field null, and the adapter's
   * binding code then uses that null value.
   */
  public static void injectPreferences(DailyLogWidgetsAdapter instance, AssigneeListManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectFlags(DailyLogWidgetsAdapter instance, SettingsRepository flags) {
    instance.flags = flags;
  }
}
