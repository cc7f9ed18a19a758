package ui.briberia;

import Q9.a_2;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;
import R.ActivityResultSubject;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import app.sheets.SheetLoader;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState2;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;

/**
 * Holds one provider for each BribeRiaPresenter constructor argument. Nothing is cached, and
 * every get builds a fresh presenter.
 */
public final class BribeRiaPresenterFactory implements a_2<BribeRiaPresenter> {

  /**
   * Field names do not describe their types. Only position decides which constructor argument each
   * provider feeds: ViewerState2 comes first and IssueSubTypeRepository last.
   */
  private final a_2<ViewerState2> dataProvider;
  private final a_2<IssueSyncService> syncProvider;
  private final a_2<FieldIssuesPresenter> resourceProvider;
  private final a_2<DocumentService> userProvider;
  private final a_2<AssigneeListManager> apiProvider;
  private final a_2<LbsLocationList> repositoryProvider;
  private final a_2<SettingsRepository> cacheProvider;
  private final a_2<AppContextProvider> schedulerProvider;
  private final a_2<FilterModel> storageProvider;
  private final a_2<FilterDataProvider> mapperProvider;
  private final a_2<IssueEditState> configProvider;
  private final a_2<ActivityResultSubject> eventBusProvider;
  private final a_2<ConnectivityMonitor> metadataProvider;
  private final a_2<SheetLoader> filterProvider;
  private final a_2<IssueTypeRepository> sessionProvider;
  private final a_2<IssueSubTypeRepository> presenterProvider;

  public BribeRiaPresenterFactory(a_2<ViewerState2> dataProvider,
      a_2<IssueSyncService> syncProvider,
      a_2<FieldIssuesPresenter> resourceProvider,
      a_2<DocumentService> userProvider,
      a_2<AssigneeListManager> apiProvider,
      a_2<LbsLocationList> repositoryProvider,
      a_2<SettingsRepository> cacheProvider,
      a_2<AppContextProvider> schedulerProvider,
      a_2<FilterModel> storageProvider,
      a_2<FilterDataProvider> mapperProvider,
      a_2<IssueEditState> configProvider,
      a_2<ActivityResultSubject> eventBusProvider,
      a_2<ConnectivityMonitor> metadataProvider,
      a_2<SheetLoader> filterProvider,
      a_2<IssueTypeRepository> sessionProvider,
      a_2<IssueSubTypeRepository> presenterProvider) {
    this.dataProvider = dataProvider;
    this.syncProvider = syncProvider;
    this.resourceProvider = resourceProvider;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
    this.eventBusProvider = eventBusProvider;
    this.metadataProvider = metadataProvider;
    this.filterProvider = filterProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor. The parameters must stay in the same order as the fields they
   * fill.
   */
  public static BribeRiaPresenterFactory create(
      a_2<ViewerState2> dataProvider,
      a_2<IssueSyncService> syncProvider,
      a_2<FieldIssuesPresenter> resourceProvider,
      a_2<DocumentService> userProvider,
      a_2<AssigneeListManager> apiProvider,
      a_2<LbsLocationList> repositoryProvider,
      a_2<SettingsRepository> cacheProvider,
      a_2<AppContextProvider> schedulerProvider,
      a_2<FilterModel> storageProvider,
      a_2<FilterDataProvider> mapperProvider,
      a_2<IssueEditState> configProvider,
      a_2<ActivityResultSubject> eventBusProvider,
      a_2<ConnectivityMonitor> metadataProvider,
      a_2<SheetLoader> filterProvider,
      a_2<IssueTypeRepository> sessionProvider,
      a_2<IssueSubTypeRepository> presenterProvider) {
    return new BribeRiaPresenterFactory(dataProvider, syncProvider, resourceProvider, userProvider,
        apiProvider, repositoryProvider, cacheProvider, schedulerProvider, storageProvider,
        mapperProvider, configProvider, eventBusProvider, metadataProvider, filterProvider,
        sessionProvider, presenterProvider);
  }

  /**
   * Arguments are passed by position. Keep this order identical to the BribeRiaPresenter
   * constructor, and change both together when a dependency is added, removed or moved.
   */
  public static BribeRiaPresenter newInstance(ViewerState2 dataProvider,
      IssueSyncService syncProvider, FieldIssuesPresenter resourceProvider,
      DocumentService userProvider, AssigneeListManager apiProvider,
      LbsLocationList repositoryProvider, SettingsRepository cacheProvider, AppContextProvider schedulerProvider,
      FilterModel storageProvider, FilterDataProvider mapperProvider, IssueEditState configProvider,
      ActivityResultSubject eventBusProvider, ConnectivityMonitor metadataProvider,SheetLoader filterProvider,
      IssueTypeRepository sessionProvider, IssueSubTypeRepository presenterProvider) {
    return new BribeRiaPresenter(dataProvider, syncProvider, resourceProvider, userProvider, apiProvider, repositoryProvider,
        cacheProvider, schedulerProvider, storageProvider, mapperProvider, configProvider, eventBusProvider,
        metadataProvider, filterProvider, sessionProvider, presenterProvider);
  }

  /**
   * Calls get on all sixteen providers each time. Whether the dependencies are shared between
   * presenters depends on those providers, not on this factory.
   */
  @Override public BribeRiaPresenter get() {
    return newInstance(dataProvider.get(), syncProvider.get(), resourceProvider.get(), userProvider.get(),
        apiProvider.get(), repositoryProvider.get(), cacheProvider.get(), schedulerProvider.get(),
        storageProvider.get(), mapperProvider.get(), configProvider.get(), eventBusProvider.get(),
        metadataProvider.get(), filterProvider.get(), sessionProvider.get(), presenterProvider.get());
  }
}
