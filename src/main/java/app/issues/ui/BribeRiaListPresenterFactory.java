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
  private final Provider<IssueSyncService> sessionStoreProvider;

  private final Provider<FieldIssuesPresenter> issueDataSourceProvider;

  private final Provider<DocumentService> projectDataSourceProvider;

  private final Provider<AssigneeListManager> attachmentStoreProvider;

  private final Provider<SettingsRepository> analyticsTrackerProvider;

  /**
   * This LbsLocationList drives the presenter's reload trigger.
   */
  private final Provider<LbsLocationList> filterPreferencesProvider;

  private final Provider<FilterModel> issueMapperProvider;

  private final Provider<FilterDataProvider> syncManagerProvider;

  private final Provider<IssueEditState> networkStatusProvider;

  /**
   * This ProjectSelector becomes the presenter's dataStore.
   */
  private final Provider<ProjectSelector> issueCacheProvider;

  /**
   * This AppContextProvider is used both by the superclass and for the tablet check in
   * navigateToIssue.
   */
  private final Provider<AppContextProvider> preferencesProvider;

  /**
   * This ConnectivityMonitor becomes the presenter's sessionStore.
   */
  private final Provider<ConnectivityMonitor> filterMapperProvider;

  /**
   * This PublishedBooleanSubject is the one emitRefresh() emits to.
   */
  private final Provider<PublishedBooleanSubject> permissionsProvider;

  private final Provider<ActivityResultSubject> eventBusProvider;

  private final Provider<IssueTypeRepository> fieldOptionsStoreProvider;

  private final Provider<IssueSubTypeRepository> userStoreProvider;

  private final Provider<ViewerState> schedulersProvider;

  /**
   * Stores providers only; none is called until get().
   */
  public BribeRiaListPresenterFactory(
      Provider<IssueSyncService> sessionStoreProvider,
      Provider<FieldIssuesPresenter> issueDataSourceProvider,
      Provider<DocumentService> projectDataSourceProvider,
      Provider<AssigneeListManager> attachmentStoreProvider,
      Provider<SettingsRepository> analyticsTrackerProvider,
      Provider<LbsLocationList> filterPreferencesProvider,
      Provider<FilterModel> issueMapperProvider,
      Provider<FilterDataProvider> syncManagerProvider,
      Provider<IssueEditState> networkStatusProvider,
      Provider<ProjectSelector> issueCacheProvider,
      Provider<AppContextProvider> preferencesProvider,
      Provider<ConnectivityMonitor> filterMapperProvider,
      Provider<PublishedBooleanSubject> permissionsProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<IssueTypeRepository> fieldOptionsStoreProvider,
      Provider<IssueSubTypeRepository> userStoreProvider,
      Provider<ViewerState> schedulersProvider) {
    // Providers are kept as given; a null provider only fails later, inside get().
    this.sessionStoreProvider = sessionStoreProvider;
    this.issueDataSourceProvider = issueDataSourceProvider;
    this.projectDataSourceProvider = projectDataSourceProvider;
    this.attachmentStoreProvider = attachmentStoreProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.filterPreferencesProvider = filterPreferencesProvider;
    this.issueMapperProvider = issueMapperProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.issueCacheProvider = issueCacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.permissionsProvider = permissionsProvider;
    this.eventBusProvider = eventBusProvider;
    this.fieldOptionsStoreProvider = fieldOptionsStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Same as the constructor; takes arguments in the same order.
   */
  public static BribeRiaListPresenterFactory create(
      Provider<IssueSyncService> sessionStoreProvider,
      Provider<FieldIssuesPresenter> issueDataSourceProvider,
      Provider<DocumentService> projectDataSourceProvider,
      Provider<AssigneeListManager> attachmentStoreProvider,
      Provider<SettingsRepository> analyticsTrackerProvider,
      Provider<LbsLocationList> filterPreferencesProvider,
      Provider<FilterModel> issueMapperProvider,
      Provider<FilterDataProvider> syncManagerProvider,
      Provider<IssueEditState> networkStatusProvider,
      Provider<ProjectSelector> issueCacheProvider,
      Provider<AppContextProvider> preferencesProvider,
      Provider<ConnectivityMonitor> filterMapperProvider,
      Provider<PublishedBooleanSubject> permissionsProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<IssueTypeRepository> fieldOptionsStoreProvider,
      Provider<IssueSubTypeRepository> userStoreProvider,
      Provider<ViewerState> schedulersProvider) {
    return new BribeRiaListPresenterFactory(sessionStoreProvider, issueDataSourceProvider, projectDataSourceProvider, attachmentStoreProvider, analyticsTrackerProvider, filterPreferencesProvider, issueMapperProvider, syncManagerProvider, networkStatusProvider, issueCacheProvider, preferencesProvider, filterMapperProvider, permissionsProvider, eventBusProvider, fieldOptionsStoreProvider, userStoreProvider, schedulersProvider);
  }

  /**
   * Arguments are positional and passed straight through, so their order must match
   * BribeRiaListPresenter's constructor: the LbsLocationList comes sixth, before the
   * FilterModel.
   */
  public static BribeRiaListPresenter newInstance(IssueSyncService sessionStore,
      FieldIssuesPresenter issueDataSource, DocumentService projectDataSource,
      AssigneeListManager attachmentStore, SettingsRepository analyticsTracker,
      LbsLocationList filterPreferences, FilterModel issueMapper, FilterDataProvider syncManager,
      IssueEditState networkStatus, ProjectSelector issueCache, AppContextProvider preferences,
      ConnectivityMonitor filterMapper, PublishedBooleanSubject permissions,
      ActivityResultSubject eventBus, IssueTypeRepository fieldOptionsStore,
      IssueSubTypeRepository userStore, ViewerState schedulers) {
    // Builds a new presenter on every call; nothing is cached.
    return new BribeRiaListPresenter(sessionStore, issueDataSource, projectDataSource, attachmentStore, analyticsTracker, filterPreferences, issueMapper, syncManager, networkStatus, issueCache, preferences, filterMapper, permissions, eventBus, fieldOptionsStore, userStore, schedulers);
  }

  @Override
  public BribeRiaListPresenter get() {
    // Calls get() on all 17 providers each time, so every presenter gets whatever those providers
    // hand out at that moment.
    return newInstance(sessionStoreProvider.get(), issueDataSourceProvider.get(), projectDataSourceProvider.get(), attachmentStoreProvider.get(), analyticsTrackerProvider.get(), filterPreferencesProvider.get(), issueMapperProvider.get(), syncManagerProvider.get(), networkStatusProvider.get(), issueCacheProvider.get(), preferencesProvider.get(), filterMapperProvider.get(), permissionsProvider.get(), eventBusProvider.get(), fieldOptionsStoreProvider.get(), userStoreProvider.get(), schedulersProvider.get());
  }
}
