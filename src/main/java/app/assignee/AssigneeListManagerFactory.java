package app.assignee;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.prefs.SettingsRepository;

/**
 * Each get() builds a new AssigneeListManager, and each instance starts its own project-id
 * subscription.
 */
public final class AssigneeListManagerFactory implements Q9.a_2 {

  private final Q9.a_2<AppContextProvider> assigneeContextProvider;

  private final Q9.a_2<DatabaseHelper> databaseProvider;

  private final Q9.a_2<SettingsRepository> settingsProvider;

  public AssigneeListManagerFactory(
      Q9.a_2<AppContextProvider> assigneeContextProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<SettingsRepository> settingsProvider) {
    this.assigneeContextProvider = assigneeContextProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AssigneeListManagerFactory create(
      Q9.a_2<AppContextProvider> assigneeContextProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<SettingsRepository> settingsProvider) {
    return new AssigneeListManagerFactory(assigneeContextProvider, databaseProvider, settingsProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, without going through the
   * providers.
   */
  public static AssigneeListManager newInstance(AppContextProvider assigneeContextProvider, DatabaseHelper database, SettingsRepository settings) {
    return new AssigneeListManager(assigneeContextProvider, database, settings);
  }

  @Override
  public AssigneeListManager get() {
    // Reads all three providers at call time, so each instance gets whatever they return then.
    return newInstance(assigneeContextProvider.get(), databaseProvider.get(), settingsProvider.get());
  }
}
