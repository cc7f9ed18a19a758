package app.sync;

import app.prefs.SettingsRepository;

/**
 * Each get() builds a new BugsnagConfigurator from the current providers.
 */
public final class BugsnagConfiguratorFactory implements Q9.a_2<BugsnagConfigurator> {
  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  /**
   * Named dbProvider, but it supplies the SettingsRepository.
   */
  private final Q9.a_2<SettingsRepository> dbProvider;

  public BugsnagConfiguratorFactory(Q9.a_2<ProjectSelector> projectSelectorProvider, Q9.a_2<SettingsRepository> dbProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.dbProvider = dbProvider;
  }

  public static BugsnagConfiguratorFactory create(Q9.a_2<ProjectSelector> projectSelectorProvider, Q9.a_2<SettingsRepository> dbProvider) {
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
