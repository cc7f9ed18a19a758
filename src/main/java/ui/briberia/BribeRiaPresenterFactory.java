package ui.briberia;

import javax.inject.Provider;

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
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;

/**
 * Holds one provider for each BribeRiaPresenter constructor argument. Nothing is cached, and
 * every get builds a fresh presenter.
 */
public final class BribeRiaPresenterFactory implements Provider<BribeRiaPresenter> {

  /**
   * Field names do not describe their types. Only position decides which constructor argument each
   * provider feeds: ViewerState comes first and IssueSubTypeRepository last.
   */
  private final Provider<ViewerState> dataProvider;
  private final Provider<IssueSyncService> syncProvider;
  private final Provider<FieldIssuesPresenter> resourceProvider;
  private final Provider<DocumentService> userProvider;
  private final Provider<AssigneeListManager> apiProvider;
  private final Provider<LbsLocationList> repositoryProvider;
  private final Provider<SettingsRepository> cacheProvider;
  private final Provider<AppContextProvider> schedulerProvider;
  private final Provider<FilterModel> storageProvider;
  private final Provider<FilterDataProvider> mapperProvider;
  private final Provider<IssueEditState> configProvider;
  private final Provider<ActivityResultSubject> eventBusProvider;
  private final Provider<ConnectivityMonitor> metadataProvider;
  private final Provider<SheetLoader> filterProvider;
  private final Provider<IssueTypeRepository> sessionProvider;
  private final Provider<IssueSubTypeRepository> presenterProvider;

  public BribeRiaPresenterFactory(Provider<ViewerState> dataProvider,
      Provider<IssueSyncService> syncProvider,
      Provider<FieldIssuesPresenter> resourceProvider,
      Provider<DocumentService> userProvider,
      Provider<AssigneeListManager> apiProvider,
      Provider<LbsLocationList> repositoryProvider,
      Provider<SettingsRepository> cacheProvider,
      Provider<AppContextProvider> schedulerProvider,
      Provider<FilterModel> storageProvider,
      Provider<FilterDataProvider> mapperProvider,
      Provider<IssueEditState> configProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<ConnectivityMonitor> metadataProvider,
      Provider<SheetLoader> filterProvider,
      Provider<IssueTypeRepository> sessionProvider,
      Provider<IssueSubTypeRepository> presenterProvider) {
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
      Provider<ViewerState> dataProvider,
      Provider<IssueSyncService> syncProvider,
      Provider<FieldIssuesPresenter> resourceProvider,
      Provider<DocumentService> userProvider,
      Provider<AssigneeListManager> apiProvider,
      Provider<LbsLocationList> repositoryProvider,
      Provider<SettingsRepository> cacheProvider,
      Provider<AppContextProvider> schedulerProvider,
      Provider<FilterModel> storageProvider,
      Provider<FilterDataProvider> mapperProvider,
      Provider<IssueEditState> configProvider,
      Provider<ActivityResultSubject> eventBusProvider,
      Provider<ConnectivityMonitor> metadataProvider,
      Provider<SheetLoader> filterProvider,
      Provider<IssueTypeRepository> sessionProvider,
      Provider<IssueSubTypeRepository> presenterProvider) {
    return new BribeRiaPresenterFactory(dataProvider, syncProvider, resourceProvider, userProvider,
        apiProvider, repositoryProvider, cacheProvider, schedulerProvider, storageProvider,
        mapperProvider, configProvider, eventBusProvider, metadataProvider, filterProvider,
        sessionProvider, presenterProvider);
  }

  /**
   * Arguments are passed by position. Keep this order identical to the BribeRiaPresenter
   * constructor, and change both together when a dependency is added, removed or moved.
   */
  public static BribeRiaPresenter newInstance(ViewerState dataProvider,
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
