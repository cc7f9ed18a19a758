/*
 * Builds BugsnagConfigurator objects from two injected providers. get() takes a ProjectSelector
 * and a SettingsRepository from them and hands both to newInstance, which calls the constructor
 * directly. Nothing is cached, so each get() yields a new configurator.
 */
package app.sync;

import app.prefs.SettingsRepository;

public final class BugsnagConfiguratorFactory implements javax.inject.Provider<BugsnagConfigurator> {
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  public BugsnagConfiguratorFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static BugsnagConfiguratorFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    return new BugsnagConfiguratorFactory(projectSelectorProvider, settingsRepositoryProvider);
  }

  /**
   * Builds a configurator from objects the caller already holds, without touching any provider.
   */
  public static BugsnagConfigurator newInstance(ProjectSelector projectSelector, SettingsRepository settingsRepository) {
    return new BugsnagConfigurator(projectSelector, settingsRepository);
  }

   @Override
  public BugsnagConfigurator get() {
    // Java evaluates arguments left to right, so the project selector provider is asked first.
    return newInstance(projectSelectorProvider.get(), settingsRepositoryProvider.get());
  }
}
