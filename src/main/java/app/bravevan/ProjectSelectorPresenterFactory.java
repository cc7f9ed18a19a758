/*
 * Builds ProjectSelectorPresenter instances by pulling the settings repository and project
 * selector from their providers at the moment get is called. The static create and newInstance
 * methods let callers build the factory or a presenter without using the constructors directly.
 */
package app.bravevan;

import javax.inject.Provider;
import app.prefs.SettingsRepository;
import app.sync.ProjectSelector;

public final class ProjectSelectorPresenterFactory implements Provider<ProjectSelectorPresenter> {
  private final Provider<SettingsRepository> sessionProvider;

  private final Provider<ProjectSelector> managerProvider;

  public ProjectSelectorPresenterFactory(Provider<SettingsRepository> sessionProvider, Provider<ProjectSelector> managerProvider) {
    this.sessionProvider = sessionProvider;
    this.managerProvider = managerProvider;
  }

  public static ProjectSelectorPresenterFactory create(Provider<SettingsRepository> sessionProvider, Provider<ProjectSelector> managerProvider) {
    return new ProjectSelectorPresenterFactory(sessionProvider, managerProvider);
  }

  /**
   * Builds a presenter from already-resolved dependencies, with no providers involved.
   */
  public static ProjectSelectorPresenter newInstance(SettingsRepository session, ProjectSelector projectManager) {
    return new ProjectSelectorPresenter(session, projectManager);
  }

  @Override
  public ProjectSelectorPresenter get() {
    // Each call creates a new presenter and resolves both providers again, so nothing is cached
    // here.
    return newInstance(sessionProvider.get(), managerProvider.get());
  }
}
