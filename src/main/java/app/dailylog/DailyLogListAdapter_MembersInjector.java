/*
 * Fills DailyLogListAdapter's four package-private helper fields from Dagger providers.
 * injectMembers takes one value from each provider per call and assigns preferences, assignees,
 * date formatter and users in that order. Each static inject method assigns a single field, so one
 * dependency can be set directly. Until injectMembers runs, the adapter's fields hold null.
 */
package app.dailylog;

import app.assignee.AssigneeListManager;
import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DailyLogListAdapter_MembersInjector implements MembersInjector<DailyLogListAdapter> {
  private final Provider<AssigneeListManager> assigneesProvider;

  private final Provider<LbsLocationList> usersProvider;

  private final Provider<SettingsRepository> preferencesProvider;

  private final Provider<DateUtils> dateFormatterProvider;

  public DailyLogListAdapter_MembersInjector(Provider<AssigneeListManager> assigneesProvider,
      Provider<LbsLocationList> usersProvider,
      Provider<SettingsRepository> preferencesProvider,
      Provider<DateUtils> dateFormatterProvider) {
    // The providers are only stored here; nothing is fetched from them until injectMembers runs.
    this.assigneesProvider = assigneesProvider;
    this.usersProvider = usersProvider;
    this.preferencesProvider = preferencesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public void injectMembers(DailyLogListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAssignees(instance, assigneesProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectUsers(instance, usersProvider.get());
  }

  public static void injectPreferences(DailyLogListAdapter instance,
      SettingsRepository preferences) {
    instance.preferences = preferences;
  }

  public static void injectAssignees(DailyLogListAdapter instance,
      AssigneeListManager assignees) {
    instance.assignees = assignees;
  }

  public static void injectDateFormatter(DailyLogListAdapter instance,
      DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectUsers(DailyLogListAdapter instance,
      LbsLocationList users) {
    instance.users = users;
  }
}
