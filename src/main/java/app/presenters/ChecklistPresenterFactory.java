package app.presenters;

import javax.inject.Provider;

import app.assignee.UserPreferences;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.ProjectSelector;

/**
 * Builds ChecklistPresenter. contextProvider supplies the ProjectSelector and storeProvider the
 * UserPreferences.
 */
public final class ChecklistPresenterFactory implements Provider<ChecklistPresenter> {
  private final Provider<ChecklistRepository> apiProvider;

  private final Provider<ProjectSelector> contextProvider;

  private final Provider<UserPreferences> storeProvider;

  private final Provider<MileLioStore> lifecycleProvider;

  public ChecklistPresenterFactory(Provider<ChecklistRepository> apiProvider,
      Provider<ProjectSelector> contextProvider, Provider<UserPreferences> storeProvider,
      Provider<MileLioStore> lifecycleProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ChecklistPresenter get() {
    // Calls get() on all four held values and returns a new ChecklistPresenter on every call.
    return newInstance(apiProvider.get(), contextProvider.get(), storeProvider.get(), lifecycleProvider.get());
  }

  public static ChecklistPresenterFactory create(Provider<ChecklistRepository> apiProvider,
      Provider<ProjectSelector> contextProvider, Provider<UserPreferences> storeProvider,
      Provider<MileLioStore> lifecycleProvider) {
    return new ChecklistPresenterFactory(apiProvider, contextProvider, storeProvider, lifecycleProvider);
  }

  public static ChecklistPresenter newInstance(ChecklistRepository apiService,
      ProjectSelector projectSelector, UserPreferences userPreferences,
      MileLioStore lifecycle) {
    // Argument order is repository, project selector, preferences, template store, matching the
    // ChecklistPresenter constructor.
    return new ChecklistPresenter(apiService, projectSelector, userPreferences, lifecycle);
  }
}
