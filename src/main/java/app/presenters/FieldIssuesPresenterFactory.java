package app.presenters;

import javax.inject.Provider;

import app.assignee.UserPreferences;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

/**
 * storageProvider supplies the IssueEditState and apiProvider the UserPreferences; names do not
 * match types.
 */
public final class FieldIssuesPresenterFactory implements Provider<FieldIssuesPresenter> {
  private final Provider<IssueSyncService> serviceProvider;

  private final Provider<ProjectSelector> contextProvider;

  private final Provider<UserPreferences> apiProvider;

  private final Provider<IssueEditState> storageProvider;

  public FieldIssuesPresenterFactory(Provider<IssueSyncService> serviceProvider,
      Provider<ProjectSelector> contextProvider, Provider<UserPreferences> apiProvider,
      Provider<IssueEditState> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FieldIssuesPresenter get() {
    // Calls get() on all four held values and returns a new FieldIssuesPresenter every time.
    return newInstance(serviceProvider.get(), contextProvider.get(), apiProvider.get(), storageProvider.get());
  }

  public static FieldIssuesPresenterFactory create(Provider<IssueSyncService> serviceProvider,
      Provider<ProjectSelector> contextProvider, Provider<UserPreferences> apiProvider,
      Provider<IssueEditState> storageProvider) {
    return new FieldIssuesPresenterFactory(serviceProvider, contextProvider, apiProvider, storageProvider);
  }

  public static FieldIssuesPresenter newInstance(IssueSyncService issueService,
      ProjectSelector projectSelector, UserPreferences userPreferences,
      IssueEditState issueEditState) {
    // Works only because this factory shares the app.presenters package with the package-private
    // constructor.
    return new FieldIssuesPresenter(issueService, projectSelector, userPreferences, issueEditState);
  }
}
