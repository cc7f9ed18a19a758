/*
 * Builds BribeRiaPresenter instances for dependency injection from sixteen providers, one for each
 * constructor parameter. The constructor and create only store the providers, so no dependency is
 * resolved until get runs. get asks each provider for one value in constructor order and passes
 * the sixteen results to newInstance, which calls the presenter constructor directly. newInstance
 * can also be called on its own when the caller already holds every dependency.
 */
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
   * There is one provider for each presenter constructor parameter, in the same order, and only
   * get reads them.
   */
  private final Provider<ViewerState> viewerStateProvider;
  private final Provider<IssueSyncService> issueSyncServiceProvider;
  private final Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;
  private final Provider<DocumentService> documentServiceProvider;
  private final Provider<AssigneeListManager> assigneeListManagerProvider;
  /**
   * The presenter keeps this dependency for itself, and its observeLoaded stream becomes the
   * list's reload trigger.
   */
  private final Provider<LbsLocationList> lbsLocationListProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<AppContextProvider> appContextProviderProvider;
  private final Provider<FilterModel> filterModelProvider;
  private final Provider<FilterDataProvider> filterDataProviderProvider;
  private final Provider<IssueEditState> issueEditStateProvider;
  private final Provider<ActivityResultSubject> activityResultSubjectProvider;
  /**
   * The presenter also keeps this one and passes it to the metadata sync that starts when a view
   * attaches.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<SheetLoader> sheetLoaderProvider;
  private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;
  private final Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  /**
   * Only stores the references and calls no provider here, so building this factory creates none
   * of the presenter's dependencies.
   */
  public BribeRiaPresenterFactory(Provider<ViewerState> viewerStateProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<LbsLocationList> lbsLocationListProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppContextProvider> appContextProviderProvider,
      Provider<FilterModel> filterModelProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<ActivityResultSubject> activityResultSubjectProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SheetLoader> sheetLoaderProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider) {
    this.viewerStateProvider = viewerStateProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.lbsLocationListProvider = lbsLocationListProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.filterModelProvider = filterModelProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.issueEditStateProvider = issueEditStateProvider;
    this.activityResultSubjectProvider = activityResultSubjectProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
  }

  /**
   * Static form of the constructor, with the same parameter order. It adds no checks and just
   * wraps the providers in a new factory.
   */
  public static BribeRiaPresenterFactory create(
      Provider<ViewerState> viewerStateProvider,
      Provider<IssueSyncService> issueSyncServiceProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<LbsLocationList> lbsLocationListProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppContextProvider> appContextProviderProvider,
      Provider<FilterModel> filterModelProvider,
      Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<IssueEditState> issueEditStateProvider,
      Provider<ActivityResultSubject> activityResultSubjectProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SheetLoader> sheetLoaderProvider,
      Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider) {
    // All sixteen provider types differ, so passing one in the wrong position fails to compile
    // instead of quietly wiring the wrong dependency.
    return new BribeRiaPresenterFactory(viewerStateProvider, issueSyncServiceProvider, fieldIssuesPresenterProvider, documentServiceProvider,
        assigneeListManagerProvider, lbsLocationListProvider, settingsRepositoryProvider, appContextProviderProvider, filterModelProvider,
        filterDataProviderProvider, issueEditStateProvider, activityResultSubjectProvider, connectivityMonitorProvider, sheetLoaderProvider,
        issueTypeRepositoryProvider, issueSubTypeRepositoryProvider);
  }

  /**
   * Arguments are passed by position. Keep this order identical to the BribeRiaPresenter
   * constructor, and change both together when a dependency is added, removed or moved.
   */
  public static BribeRiaPresenter newInstance(ViewerState viewerState,
      IssueSyncService issueSyncService, FieldIssuesPresenter fieldIssuesPresenter,
      DocumentService documentService, AssigneeListManager assigneeListManager,
      LbsLocationList lbsLocationList, SettingsRepository settingsRepository, AppContextProvider appContextProvider,
      FilterModel filterModel, FilterDataProvider filterDataProvider, IssueEditState issueEditState,
      ActivityResultSubject activityResultSubject, ConnectivityMonitor connectivityMonitor,SheetLoader sheetLoader,
      IssueTypeRepository issueTypeRepository, IssueSubTypeRepository issueSubTypeRepository) {
    // Passes each value through unchanged. A null from any caller reaches the presenter
    // constructor as it is, because nothing here checks for it.
    return new BribeRiaPresenter(viewerState, issueSyncService, fieldIssuesPresenter, documentService, assigneeListManager, lbsLocationList,
        settingsRepository, appContextProvider, filterModel, filterDataProvider, issueEditState, activityResultSubject,
        connectivityMonitor, sheetLoader, issueTypeRepository, issueSubTypeRepository);
  }

  /**
   * Each call creates a new presenter. Whether its dependencies are new or shared depends on how
   * each provider behaves.
   */
  @Override public BribeRiaPresenter get() {
    // Java evaluates arguments left to right, so viewerStateProvider is asked first and
    // issueSubTypeRepositoryProvider last. If one provider throws, the later ones are not called
    // and no presenter is built.
    return newInstance(viewerStateProvider.get(), issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), documentServiceProvider.get(),
        assigneeListManagerProvider.get(), lbsLocationListProvider.get(), settingsRepositoryProvider.get(), appContextProviderProvider.get(),
        filterModelProvider.get(), filterDataProviderProvider.get(), issueEditStateProvider.get(), activityResultSubjectProvider.get(),
        connectivityMonitorProvider.get(), sheetLoaderProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get());
  }
}
