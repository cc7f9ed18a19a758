package app.issues.ui;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.FilterDataProvider;
import app.sync.IssueSyncService;
import app.sync.ItemRepository;
import app.sync.ProjectSelector;

import app.presenters.FieldIssuesPresenter;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState2;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;

import app.prefs.SettingsRepository;

import app.modal.PublishedBooleanSubject;

import R.ActivityResultSubject;

import Q9.a_2;

/**
 * Builds BribeRiaListPresenter from 17 providers, one per constructor parameter.
 */
public final class BribeRiaListPresenterFactory implements a_2 {
  /**
   * What each provider supplies is fixed by its type parameter; fields are listed in the order
   * BribeRiaListPresenter's constructor takes them.
   */
  private final a_2<IssueSyncService> sessionStoreProvider;

  private final a_2<FieldIssuesPresenter> issueDataSourceProvider;

  private final a_2<DocumentService> projectDataSourceProvider;

  private final a_2<AssigneeListManager> attachmentStoreProvider;

  private final a_2<SettingsRepository> analyticsTrackerProvider;

  /**
   * This LbsLocationList drives the presenter's reload trigger.
   */
  private final a_2<LbsLocationList> filterPreferencesProvider;

  private final a_2<FilterModel> issueMapperProvider;

  private final a_2<FilterDataProvider> syncManagerProvider;

  private final a_2<ItemRepository> networkStatusProvider;

  /**
   * This ProjectSelector becomes the presenter's dataStore.
   */
  private final a_2<ProjectSelector> issueCacheProvider;

  /**
   * This AppContextProvider is used both by the superclass and for the tablet check in
   * navigateToIssue.
   */
  private final a_2<AppContextProvider> preferencesProvider;

  /**
   * This ConnectivityMonitor becomes the presenter's sessionStore.
   */
  private final a_2<ConnectivityMonitor> filterMapperProvider;

  /**
   * This PublishedBooleanSubject is the one emitRefresh() emits to.
   */
  private final a_2<PublishedBooleanSubject> permissionsProvider;

  private final a_2<ActivityResultSubject> eventBusProvider;

  private final a_2<IssueTypeRepository> fieldOptionsStoreProvider;

  private final a_2<IssueSubTypeRepository> userStoreProvider;

  private final a_2<ViewerState2> schedulersProvider;

  /**
   * Stores providers only; none is called until get().
   */
  public BribeRiaListPresenterFactory(
      a_2<IssueSyncService> sessionStoreProvider,
      a_2<FieldIssuesPresenter> issueDataSourceProvider,
      a_2<DocumentService> projectDataSourceProvider,
      a_2<AssigneeListManager> attachmentStoreProvider,
      a_2<SettingsRepository> analyticsTrackerProvider,
      a_2<LbsLocationList> filterPreferencesProvider,
      a_2<FilterModel> issueMapperProvider,
      a_2<FilterDataProvider> syncManagerProvider,
      a_2<ItemRepository> networkStatusProvider,
      a_2<ProjectSelector> issueCacheProvider,
      a_2<AppContextProvider> preferencesProvider,
      a_2<ConnectivityMonitor> filterMapperProvider,
      a_2<PublishedBooleanSubject> permissionsProvider,
      a_2<ActivityResultSubject> eventBusProvider,
      a_2<IssueTypeRepository> fieldOptionsStoreProvider,
      a_2<IssueSubTypeRepository> userStoreProvider,
      a_2<ViewerState2> schedulersProvider) {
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
      a_2<IssueSyncService> sessionStoreProvider,
      a_2<FieldIssuesPresenter> issueDataSourceProvider,
      a_2<DocumentService> projectDataSourceProvider,
      a_2<AssigneeListManager> attachmentStoreProvider,
      a_2<SettingsRepository> analyticsTrackerProvider,
      a_2<LbsLocationList> filterPreferencesProvider,
      a_2<FilterModel> issueMapperProvider,
      a_2<FilterDataProvider> syncManagerProvider,
      a_2<ItemRepository> networkStatusProvider,
      a_2<ProjectSelector> issueCacheProvider,
      a_2<AppContextProvider> preferencesProvider,
      a_2<ConnectivityMonitor> filterMapperProvider,
      a_2<PublishedBooleanSubject> permissionsProvider,
      a_2<ActivityResultSubject> eventBusProvider,
      a_2<IssueTypeRepository> fieldOptionsStoreProvider,
      a_2<IssueSubTypeRepository> userStoreProvider,
      a_2<ViewerState2> schedulersProvider) {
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
      ItemRepository networkStatus, ProjectSelector issueCache, AppContextProvider preferences,
      ConnectivityMonitor filterMapper, PublishedBooleanSubject permissions,
      ActivityResultSubject eventBus, IssueTypeRepository fieldOptionsStore,
      IssueSubTypeRepository userStore, ViewerState2 schedulers) {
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
