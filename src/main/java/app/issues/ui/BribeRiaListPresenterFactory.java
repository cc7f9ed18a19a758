/*
 * Supplies BribeRiaListPresenter instances for dependency injection. The constructor and the
 * static create() only store seventeen providers; nothing is resolved until get(). get() asks
 * every provider for a value in constructor order and passes the values positionally through
 * newInstance. A new presenter is constructed on every get() call, while whether its dependencies
 * are shared depends on what each provider returns.
 */
package app.issues.ui;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.FilterDataProvider;
import app.sync.IssueSyncService;
import app.sync.IssueEditState;
import app.sync.ProjectSelector;

import app.presenters.FieldIssuesPresenter;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;

import app.prefs.SettingsRepository;

import app.modal.PublishedBooleanSubject;

import R.ActivityResultSubject;

import javax.inject.Provider;

/**
 * Builds BribeRiaListPresenter from 17 providers, one per constructor parameter.
 */
public final class BribeRiaListPresenterFactory implements Provider {
  /**
   * What each provider supplies is fixed by its type parameter; fields are listed in the order
   * BribeRiaListPresenter's constructor takes them.
   */
  private final Provider<IssueSyncService> issueSyncServiceProvider;

  /**
   * Its value becomes the base class's issuePresenter, which IssueDetailPresenter uses to load an
   * issue and apply a tablet selection.
   */
  private final Provider<FieldIssuesPresenter> bribeRiaPresenterProvider;

  /**
   * Forwarded unchanged through IssueDetailPresenter to IssueListPresenter.
   */
  private final Provider<DocumentService> documentServiceProvider;

  private final Provider<AssigneeListManager> assigneeListManagerProvider;

  /**
   * Its value is passed up and then read by BribeRiaListPresenter.refreshList when starting the
   * attachment sync.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The only dependency BribeRiaListPresenter keeps for itself instead of forwarding to
   * IssueDetailPresenter; its loaded stream drives list reloads.
   */
  private final Provider<LbsLocationList> lbsLocationListProvider;

  /**
   * Forwarded unchanged to the base presenter, in the slot right after SettingsRepository.
   */
  private final Provider<FilterModel> filterModelProvider;

  /**
   * This and the IssueEditState go up to IssueListPresenter in the same relative order as here.
   */
  private final Provider<FilterDataProvider> filterDataProviderProvider;

  private final Provider<IssueEditState> issueEditStateProvider;

  /**
   * This ProjectSelector becomes the presenter's projectSelector.
   */
  private final Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Its resources decide, through the is_tablet flag, whether IssueDetailPresenter auto-selects
   * the first issue.
   */
  private final Provider<AppContextProvider> appContextProviderProvider;

  /**
   * This ConnectivityMonitor becomes the presenter's connectivityMonitor.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Receives TRUE each time the fragment's navigation button asks the presenter to emit a refresh.
   */
  private final Provider<PublishedBooleanSubject> refreshSubjectProvider;

  /**
   * Forwarded to the base presenter as its event bus.
   */
  private final Provider<ActivityResultSubject> eventBusProvider;

  /**
   * Forwarded to the base presenter; here it comes after the event bus, whereas IssueListPresenter
   * receives it after the ViewerState.
   */
  private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  /**
   * Passed through IssueDetailPresenter to IssueListPresenter, where it moves ahead of the two
   * repositories.
   */
  private final Provider<ViewerState> viewerStateProvider;

  /**
   * Stores the providers without calling them, and none is checked for null; a null provider fails
   * with a NullPointerException only at the first get().
   */
  public BribeRiaListPresenterFactory(
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> bribeRiaPresenterProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LbsLocationList> lbsLocationListProvider,
      Provider<FilterModel> filterModelProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<ProjectSelector> projectSelectorProvider,
      Provider<AppContextProvider> appContextProviderProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PublishedBooleanSubject> refreshSubjectProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Provider<ViewerState> viewerStateProvider) {
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.bribeRiaPresenterProvider = bribeRiaPresenterProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lbsLocationListProvider = lbsLocationListProvider;
    this.filterModelProvider = filterModelProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.issueEditStateProvider = issueEditStateProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.refreshSubjectProvider = refreshSubjectProvider;
    this.eventBusProvider = eventBusProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
    this.viewerStateProvider = viewerStateProvider;
  }

  /**
   * Static equivalent of the constructor with the same parameter order, so callers need not use
   * new.
   */
  public static BribeRiaListPresenterFactory create(
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> bribeRiaPresenterProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LbsLocationList> lbsLocationListProvider,
      Provider<FilterModel> filterModelProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<ProjectSelector> projectSelectorProvider,
      Provider<AppContextProvider> appContextProviderProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PublishedBooleanSubject> refreshSubjectProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Provider<ViewerState> viewerStateProvider) {
    // Argument order is identical to the constructor's.
    return new BribeRiaListPresenterFactory(issueSyncServiceProvider, bribeRiaPresenterProvider, documentServiceProvider, assigneeListManagerProvider, settingsRepositoryProvider, lbsLocationListProvider, filterModelProvider, filterDataProviderProvider, issueEditStateProvider, projectSelectorProvider, appContextProviderProvider, connectivityMonitorProvider, refreshSubjectProvider, eventBusProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, viewerStateProvider);
  }

  /**
   * Arguments are positional and passed straight through, so their order must match
   * BribeRiaListPresenter's constructor: the LbsLocationList comes sixth, before the
   * FilterModel.
   */
  public static BribeRiaListPresenter newInstance(IssueSyncService issueSyncService,
      FieldIssuesPresenter bribeRiaPresenter, DocumentService documentService,
      AssigneeListManager assigneeListManager, SettingsRepository settingsRepository,
      LbsLocationList lbsLocationList, FilterModel filterModel, FilterDataProvider filterDataProvider,
      IssueEditState issueEditState, ProjectSelector projectSelector, AppContextProvider appContextProvider,
      ConnectivityMonitor connectivityMonitor, PublishedBooleanSubject refreshSubject,
      ActivityResultSubject eventBus, IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository, ViewerState viewerState) {
    // Each call constructs a new presenter; no instance is cached.
    return new BribeRiaListPresenter(issueSyncService, bribeRiaPresenter, documentService, assigneeListManager, settingsRepository, lbsLocationList, filterModel, filterDataProvider, issueEditState, projectSelector, appContextProvider, connectivityMonitor, refreshSubject, eventBus, issueTypeRepository, issueSubTypeRepository, viewerState);
  }

  /**
   * Resolves all seventeen providers on each call, so a provider that hands out fresh objects
   * gives each presenter its own copy of that dependency.
   */
  @Override
  public BribeRiaListPresenter get() {
    // The get() calls run left to right, which is the order a provider with side effects would
    // observe: the IssueSyncService is requested first and the ViewerState last.
    return newInstance(issueSyncServiceProvider.get(), bribeRiaPresenterProvider.get(), documentServiceProvider.get(), assigneeListManagerProvider.get(), settingsRepositoryProvider.get(), lbsLocationListProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), issueEditStateProvider.get(), projectSelectorProvider.get(), appContextProviderProvider.get(), connectivityMonitorProvider.get(), refreshSubjectProvider.get(), eventBusProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), viewerStateProvider.get());
  }
}
