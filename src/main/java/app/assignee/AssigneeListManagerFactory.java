/*
 * Provider that builds AssigneeListManager from providers of its three dependencies. It builds
 * through get(), or through the static newInstance when the dependencies are already at hand.
 */
package app.assignee;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.prefs.SettingsRepository;

public final class AssigneeListManagerFactory implements javax.inject.Provider {

  private final javax.inject.Provider<AppContextProvider> assigneeContextProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  public AssigneeListManagerFactory(
      javax.inject.Provider<AppContextProvider> assigneeContextProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider) {
    this.assigneeContextProvider = assigneeContextProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AssigneeListManagerFactory create(
      javax.inject.Provider<AppContextProvider> assigneeContextProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider) {
    return new AssigneeListManagerFactory(assigneeContextProvider, databaseProvider, settingsProvider);
  }

  /**
   * Same construction without providers, for callers that already hold the three dependencies.
   */
  public static AssigneeListManager newInstance(AppContextProvider assigneeContextProvider, DatabaseHelper database, SettingsRepository settings) {
    return new AssigneeListManager(assigneeContextProvider, database, settings);
  }

  @Override
  public AssigneeListManager get() {
    // Each call resolves the three providers and constructs a new manager. Each new manager starts
    // its own subscription to the selected project and the database.
    return newInstance(assigneeContextProvider.get(), databaseProvider.get(), settingsProvider.get());
  }
}
