package app.presenters;

import Q9.a_2;

import app.assignee.UserPreferences;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

/**
 * storageProvider supplies the IssueEditState and apiProvider the UserPreferences; names do not
 * match types.
 */
public final class FieldIssuesPresenterFactory implements a_2<FieldIssuesPresenter> {
  private final a_2<IssueSyncService> serviceProvider;

  private final a_2<ProjectSelector> contextProvider;

  private final a_2<UserPreferences> apiProvider;

  private final a_2<IssueEditState> storageProvider;

  public FieldIssuesPresenterFactory(a_2<IssueSyncService> serviceProvider,
      a_2<ProjectSelector> contextProvider, a_2<UserPreferences> apiProvider,
      a_2<IssueEditState> storageProvider) {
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

  public static FieldIssuesPresenterFactory create(a_2<IssueSyncService> serviceProvider,
      a_2<ProjectSelector> contextProvider, a_2<UserPreferences> apiProvider,
      a_2<IssueEditState> storageProvider) {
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
