/*
 * Creates FieldIssuesPresenter instances for injection. That presenter's constructor is
 * package-private, so newInstance, a public static method in the same package, is how code outside
 * app.presenters can build one. get() resolves the four held Provider values per call and passes
 * them on, and create builds the factory itself.
 */
package app.presenters;

import javax.inject.Provider;

import app.assignee.UserPreferences;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

public final class FieldIssuesPresenterFactory implements Provider<FieldIssuesPresenter> {
  private final Provider<IssueSyncService> serviceProvider;

  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<IssueEditState> issueEditStateProvider;

  public FieldIssuesPresenterFactory(Provider<IssueSyncService> serviceProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<IssueEditState> issueEditStateProvider) {
    this.serviceProvider = serviceProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.issueEditStateProvider = issueEditStateProvider;
  }

  @Override
  public FieldIssuesPresenter get() {
    // A new presenter per call. The IssueEditState it receives is the one its clear() and
    // loadPendingState() act on, so shared edit state needs a Provider that returns a shared
    // instance.
    return newInstance(serviceProvider.get(), projectSelectorProvider.get(), userPreferencesProvider.get(), issueEditStateProvider.get());
  }

  public static FieldIssuesPresenterFactory create(Provider<IssueSyncService> serviceProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<IssueEditState> issueEditStateProvider) {
    return new FieldIssuesPresenterFactory(serviceProvider, projectSelectorProvider, userPreferencesProvider, issueEditStateProvider);
  }

  public static FieldIssuesPresenter newInstance(IssueSyncService issueService,
      ProjectSelector projectSelector, UserPreferences userPreferences,
      IssueEditState issueEditState) {
    return new FieldIssuesPresenter(issueService, projectSelector, userPreferences, issueEditState);
  }
}
