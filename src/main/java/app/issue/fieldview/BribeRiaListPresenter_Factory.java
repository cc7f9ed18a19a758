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
import app.state.ViewerState2;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

/**
 * Builds BribeRiaListPresenter from seventeen providers, one per constructor parameter, kept in
 * the constructor's parameter order.
 */
public final class BribeRiaListPresenter_Factory
    implements Q9.a_2 {
  /**
   * Every provider field is final and set once in the constructor.
   */
  private final Q9.a_2<IssueSyncService> issueSyncServiceProvider;

  private final Q9.a_2<FieldIssuesPresenter> fieldIssuesPresenterProvider;

  private final Q9.a_2<DocumentService> documentServiceProvider;

  private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<FilterModel> filterModelProvider;

  private final Q9.a_2<FilterDataProvider> filterDataProviderProvider;

  private final Q9.a_2<IssueEditState> issueEditStateProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  private final Q9.a_2<AppContextProvider> appContextProviderProvider;

  private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * This is named after the presenter's parameter, though its type is ChecklistPresenter. The
   * presenter uses it only to read the selected section item when loading.
   */
  private final Q9.a_2<ChecklistPresenter> bribeRiaRepositoryProvider;

  private final Q9.a_2<PublishedBooleanSubject> publishedBooleanSubjectProvider;

  private final Q9.a_2<ActivityResultSubject> activityResultSubjectProvider;

  private final Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final Q9.a_2<ViewerState2> viewerState2Provider;

  /**
   * Only stores the providers. No provider is queried here, so a null provider goes unnoticed
   * until get runs.
   */
  public BribeRiaListPresenter_Factory(
      Q9.a_2<IssueSyncService> issueSyncServiceProvider,
      Q9.a_2<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<FilterDataProvider> filterDataProviderProvider,
      Q9.a_2<IssueEditState> issueEditStateProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<AppContextProvider> appContextProviderProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<ChecklistPresenter> bribeRiaRepositoryProvider,
      Q9.a_2<PublishedBooleanSubject> publishedBooleanSubjectProvider,
      Q9.a_2<ActivityResultSubject> activityResultSubjectProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<ViewerState2> viewerState2Provider) {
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
    this.viewerState2Provider = viewerState2Provider;
  }

  @Override
  public BribeRiaListPresenter get() {
    // Each call queries every provider once, left to right in argument order, and returns a new
    // presenter. Whether the dependencies are shared between presenters depends on each provider.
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
        viewerState2Provider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order. It adds no checks, so a
   * null provider fails only when get is called.
   */
  public static BribeRiaListPresenter_Factory create(
      Q9.a_2<IssueSyncService> issueSyncServiceProvider,
      Q9.a_2<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      Q9.a_2<DocumentService> documentServiceProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<FilterDataProvider> filterDataProviderProvider,
      Q9.a_2<IssueEditState> issueEditStateProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<AppContextProvider> appContextProviderProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<ChecklistPresenter> bribeRiaRepositoryProvider,
      Q9.a_2<PublishedBooleanSubject> publishedBooleanSubjectProvider,
      Q9.a_2<ActivityResultSubject> activityResultSubjectProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<ViewerState2> viewerState2Provider) {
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
        viewerState2Provider);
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
      ViewerState2 viewerState2) {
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
        viewerState2);
  }
}
