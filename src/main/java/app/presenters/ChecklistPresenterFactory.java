package app.presenters;

import Q9.a_2;

import app.assignee.UserPreferences;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.ProjectSelector;

/**
 * Builds ChecklistPresenter. contextProvider supplies the ProjectSelector and storeProvider the
 * UserPreferences.
 */
public final class ChecklistPresenterFactory implements a_2<ChecklistPresenter> {
  private final a_2<ChecklistRepository> apiProvider;

  private final a_2<ProjectSelector> contextProvider;

  private final a_2<UserPreferences> storeProvider;

  private final a_2<MileLioStore> lifecycleProvider;

  public ChecklistPresenterFactory(a_2<ChecklistRepository> apiProvider,
      a_2<ProjectSelector> contextProvider, a_2<UserPreferences> storeProvider,
      a_2<MileLioStore> lifecycleProvider) {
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

  public static ChecklistPresenterFactory create(a_2<ChecklistRepository> apiProvider,
      a_2<ProjectSelector> contextProvider, a_2<UserPreferences> storeProvider,
      a_2<MileLioStore> lifecycleProvider) {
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
