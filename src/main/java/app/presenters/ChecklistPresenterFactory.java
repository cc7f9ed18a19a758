/*
 * Creates ChecklistPresenter instances for injection. get() resolves the four held Provider values
 * at call time and passes them, in the presenter's constructor order, to newInstance. create wraps
 * Provider values into a factory, while newInstance serves callers that already hold resolved
 * objects.
 */
package app.presenters;

import javax.inject.Provider;

import app.assignee.UserPreferences;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.ProjectSelector;

/**
 * Builds ChecklistPresenter.
 */
public final class ChecklistPresenterFactory implements Provider<ChecklistPresenter> {
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MileLioStore> mileLioStoreProvider;

  /**
   * Only stores the Provider values; nothing is resolved until get().
   */
  public ChecklistPresenterFactory(Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<MileLioStore> mileLioStoreProvider) {
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.mileLioStoreProvider = mileLioStoreProvider;
  }

  @Override
  public ChecklistPresenter get() {
    // A new presenter comes back on every call. It shares a dependency with earlier ones only when
    // that Provider returns the same instance each time, and the MileLioStore it receives is the
    // one its clear() will reset.
    return newInstance(checklistRepositoryProvider.get(), projectSelectorProvider.get(), userPreferencesProvider.get(), mileLioStoreProvider.get());
  }

  public static ChecklistPresenterFactory create(Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<MileLioStore> mileLioStoreProvider) {
    return new ChecklistPresenterFactory(checklistRepositoryProvider, projectSelectorProvider, userPreferencesProvider, mileLioStoreProvider);
  }

  public static ChecklistPresenter newInstance(ChecklistRepository checklistRepository,
      ProjectSelector projectSelector, UserPreferences userPreferences,
      MileLioStore mileLioStore) {
    return new ChecklistPresenter(checklistRepository, projectSelector, userPreferences, mileLioStore);
  }
}
