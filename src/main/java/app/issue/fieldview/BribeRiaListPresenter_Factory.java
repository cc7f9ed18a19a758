/*
 * Supplies new BribeRiaListPresenter instances for dependency injection. The constructor, or the
 * static create, stores one provider per dependency. Each get() call resolves all of them and
 * passes them to newInstance, which calls the presenter constructor. Nothing is cached here, so
 * every get() call builds a new presenter. The class implements the raw Provider type, and get()
 * narrows its return type to BribeRiaListPresenter through a covariant override.
 */
package app.issue.fieldview;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.modal.PublishedBooleanSubject;
import app.presenters.ChecklistPresenter;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import R.ActivityResultSubject;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

/**
 * Builds BribeRiaListPresenter from seventeen providers, one per constructor parameter, kept in
 * the constructor's parameter order.
 */
public final class BribeRiaListPresenter_Factory
    implements javax.inject.Provider {
  /**
   * Argument 1. The presenter forwards it to IssueDetailPresenter, and its sync and load calls go
   * through the inherited issueSyncService field.
   */
  private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

  /**
   * Argument 2, forwarded unchanged to the base class, also as its second argument.
   */
  private final javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;

  /**
   * Argument 3; like arguments 1 to 11, it keeps the same position in the super call.
   */
  private final javax.inject.Provider<DocumentService> documentServiceProvider;

  /**
   * Argument 4, used by the presenter only in its super call.
   */
  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  /**
   * Argument 5, forwarded to the base class in fifth place.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Argument 6, forwarded to the base class in sixth place.
   */
  private final javax.inject.Provider<FilterModel> filterModelProvider;

  /**
   * Argument 7, forwarded to the base class in seventh place.
   */
  private final javax.inject.Provider<FilterDataProvider> filterDataProviderProvider;

  /**
   * Argument 8, forwarded to the base class in eighth place.
   */
  private final javax.inject.Provider<IssueEditState> issueEditStateProvider;

  /**
   * Argument 9, forwarded to the base class in ninth place.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Argument 10, forwarded to the base class in tenth place.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;

  /**
   * Argument 11, the last one whose position is the same here and in the super call.
   */
  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Argument 12, and the only one the presenter keeps for itself: it reads the selected section
   * item from it when loading issues and never passes it to the base class.
   */
  private final javax.inject.Provider<ChecklistPresenter> bribeRiaRepositoryProvider;

  /**
   * Argument 13 here but 12th in the super call, because argument 12 is dropped there.
   */
  private final javax.inject.Provider<PublishedBooleanSubject> publishedBooleanSubjectProvider;

  /**
   * Argument 14 here, 13th in the super call.
   */
  private final javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider;

  /**
   * Argument 15 here, 14th in the super call.
   */
  private final javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  /**
   * Argument 16 here, 15th in the super call.
   */
  private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  /**
   * Argument 17, the last here; it becomes the 16th and last argument of the super call.
   */
  private final javax.inject.Provider<ViewerState> viewerStateProvider;

  public BribeRiaListPresenter_Factory(
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
      javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProviderProvider,
      javax.inject.Provider<IssueEditState> issueEditStateProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<ChecklistPresenter> bribeRiaRepositoryProvider,
      javax.inject.Provider<PublishedBooleanSubject> publishedBooleanSubjectProvider,
      javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider) {
    // Only stores references; no provider is called until get(), so building the factory resolves
    // no dependencies.
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.filterModelProvider = filterModelProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.issueEditStateProvider = issueEditStateProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.bribeRiaRepositoryProvider = bribeRiaRepositoryProvider;
    this.publishedBooleanSubjectProvider = publishedBooleanSubjectProvider;
    this.activityResultSubjectProvider = activityResultSubjectProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
    this.viewerStateProvider = viewerStateProvider;
  }

  @Override
  public BribeRiaListPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // each once per call. If one throws, the providers before it have already run and no presenter
    // is built.
    return newInstance(
        issueSyncServiceProvider.get(),
        fieldIssuesPresenterProvider.get(),
        documentServiceProvider.get(),
        assigneeListManagerProvider.get(),
        settingsRepositoryProvider.get(),
        filterModelProvider.get(),
        filterDataProviderProvider.get(),
        issueEditStateProvider.get(),
        projectSelectorProvider.get(),
        appContextProviderProvider.get(),
        connectivityMonitorProvider.get(),
        bribeRiaRepositoryProvider.get(),
        publishedBooleanSubjectProvider.get(),
        activityResultSubjectProvider.get(),
        issueTypeRepositoryProvider.get(),
        issueSubTypeRepositoryProvider.get(),
        viewerStateProvider.get());
  }

  public static BribeRiaListPresenter_Factory create(
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
      javax.inject.Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProviderProvider,
      javax.inject.Provider<IssueEditState> issueEditStateProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<ChecklistPresenter> bribeRiaRepositoryProvider,
      javax.inject.Provider<PublishedBooleanSubject> publishedBooleanSubjectProvider,
      javax.inject.Provider<ActivityResultSubject> activityResultSubjectProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider) {
    // Same as calling the constructor, so the argument order must match it exactly.
    return new BribeRiaListPresenter_Factory(
        issueSyncServiceProvider,
        fieldIssuesPresenterProvider,
        documentServiceProvider,
        assigneeListManagerProvider,
        settingsRepositoryProvider,
        filterModelProvider,
        filterDataProviderProvider,
        issueEditStateProvider,
        projectSelectorProvider,
        appContextProviderProvider,
        connectivityMonitorProvider,
        bribeRiaRepositoryProvider,
        publishedBooleanSubjectProvider,
        activityResultSubjectProvider,
        issueTypeRepositoryProvider,
        issueSubTypeRepositoryProvider,
        viewerStateProvider);
  }

  /**
   * Builds the presenter from ready instances without providers. Argument order must match the
   * presenter constructor, where bribeRiaRepository sits twelfth and is not forwarded to the
   * base class.
   */
  public static BribeRiaListPresenter newInstance(
      IssueSyncService issueSyncService,
      FieldIssuesPresenter fieldIssuesPresenter,
      DocumentService documentService,
      AssigneeListManager assigneeListManager,
      SettingsRepository settingsRepository,
      FilterModel filterModel,
      FilterDataProvider filterDataProvider,
      IssueEditState issueEditState,
      ProjectSelector projectSelector,
      AppContextProvider appContextProvider,
      ConnectivityMonitor connectivityMonitor,
      ChecklistPresenter bribeRiaRepository,
      PublishedBooleanSubject publishedBooleanSubject,
      ActivityResultSubject activityResultSubject,
      IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository,
      ViewerState viewerState) {
    // Passes every argument straight through in the same order, with no checks of its own.
    return new BribeRiaListPresenter(
        issueSyncService,
        fieldIssuesPresenter,
        documentService,
        assigneeListManager,
        settingsRepository,
        filterModel,
        filterDataProvider,
        issueEditState,
        projectSelector,
        appContextProvider,
        connectivityMonitor,
        bribeRiaRepository,
        publishedBooleanSubject,
        activityResultSubject,
        issueTypeRepository,
        issueSubTypeRepository,
        viewerState);
  }
}
