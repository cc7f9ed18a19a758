package app.sync;

import app.prefs.SettingsRepository;

/**
 * Each get() builds a new BugsnagConfigurator from the current providers.
 */
public final class BugsnagConfiguratorFactory implements javax.inject.Provider<BugsnagConfigurator> {
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Named dbProvider, but it supplies the SettingsRepository.
   */
  private final javax.inject.Provider<SettingsRepository> dbProvider;

  public BugsnagConfiguratorFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<SettingsRepository> dbProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.dbProvider = dbProvider;
  }

  public static BugsnagConfiguratorFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<SettingsRepository> dbProvider) {
    return new BugsnagConfiguratorFactory(projectSelectorProvider, dbProvider);
  }

  /**
   * Arguments pass positionally: project selector first, settings second.
   */
  public static BugsnagConfigurator newInstance(ProjectSelector projectSelector, SettingsRepository db) {
    return new BugsnagConfigurator(projectSelector, db);
  }

   @Override
  public BugsnagConfigurator get() {
    return newInstance(projectSelectorProvider.get(), dbProvider.get());
  }
}
