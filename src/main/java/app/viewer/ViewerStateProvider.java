/*
 * Builds a ViewerPresenter from thirty-six collaborators, each held behind a
 * javax.inject.Provider. The constructor, or the static create factory, stores the providers. Each
 * get() call then resolves every provider in a fixed order and hands the instances to buildState,
 * which passes them in the same order to the ViewerPresenter constructor. The providers are the
 * only state kept between calls, so whether collaborators are shared across presenters depends
 * only on how those providers are scoped. buildState can also be called directly with instances
 * already in hand, skipping the providers.
 */
package app.viewer;

import app.data.repository.MainPageItemsProvider;
import app.data.repository.ModelPartTreeRepository;

import app.sync.ActionEventBus;
import app.sync.ActionRequestHandler;
import app.sync.CalibrationDataRepository;
import app.sync.DocumentNavigationPresenter;
import app.sync.OfflineRecordRepository;
import app.sync.FileSyncManager;
import app.sync.MetadataRepository;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupEditState;
import app.sync.MarkupPermissionChecker;
import app.sync.MarkupSaveState;
import app.sync.MarkupSyncManager;
import app.sync.ProjectSelector;
import app.sync.RfiDataRepository;
import app.sync.RfiFormViewModel;
import app.sync.FilterDataProvider;

import app.state.ConnectivityMonitor;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.state.BooleanSubject;
import app.state.IssueCreationStore;
import app.state.ViewerState;

import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;

import javax.inject.Provider;
import app.di7.ViewerAnalyticsTracker;
import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;
import app.sheets.SheetLoader;
import R.LocaleProvider;
import app.fileopen.FileOpener;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

/**
 * Implementing the raw Provider type lets get() declare ViewerPresenter as a covariant return of
 * Object get(). Code that holds this object only as a plain Provider receives an Object and must
 * cast it. Code that holds the concrete class gets the typed result.
 */
public final class ViewerStateProvider implements Provider {
  /**
   * Each of the thirty-six provider fields below is final, is assigned once in the constructor and
   * is read only in get(). None of them is resolved until get() runs.
   */
  private final Provider<MetadataRepository> metadataRepositoryProvider;

  private final Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;

  private final Provider<FileSyncManager> fileSyncManagerProvider;

  private final Provider<IssueSyncService> issueSyncServiceProvider;

  private final Provider<MarkupSyncManager> markupSyncManagerProvider;

  /**
   * Supplies the ViewerState instance. It is a field of this class, not a reference to
   * ViewerStateProvider itself, despite the shared name.
   */
  private final Provider<ViewerState> viewerStateProvider;

  private final Provider<RfiPresenter> rfiPresenterProvider;

  private final Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;

  private final Provider<MarkupSaveState> markupSaveStateProvider;

  private final Provider<MarkupEditState> markupEditStateProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MainPageItemsProvider> mainPageItemsProviderProvider;

  private final Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private final Provider<ActionEventBus> actionEventBusProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<IssueEditState> issueEditStateProvider;

  private final Provider<MeasureStateStore> measureStateStoreProvider;

  private final Provider<FilterModel> filterModelProvider;

  private final Provider<FilterDataProvider> filterDataProviderProvider;

  private final Provider<GeoRegionProvider> geoRegionProviderProvider;

  private final Provider<ModelPartTreeRepository> modelPartTreeRepositoryProvider;

  private final Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider;

  private final Provider<MarkupPermissionChecker> markupPermissionCheckerProvider;

  private final Provider<ActionRequestHandler> actionRequestHandlerProvider;

  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<SheetLoader> sheetLoaderProvider;

  private final Provider<PhotoSelectedSubject> photoSelectedSubjectProvider;

  private final Provider<BooleanSubject> booleanSubjectProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<RfiDataRepository> rfiDataRepositoryProvider;

  private final Provider<IssueCreationStore> issueCreationStoreProvider;

  private final Provider<RfiFormViewModel> rfiFormViewModelProvider;

  private final Provider<CalibrationDataRepository> calibrationDataRepositoryProvider;

  private final Provider<DocumentSourceStore> documentSourceStoreProvider;

  private final Provider<IssueEditor> issueEditorProvider;

  private final Provider<FileOpener> fileOpenerProvider;

  /**
   * Only stores the references. Nothing is checked or resolved here, so a null provider goes
   * unnoticed until get() calls it and throws NullPointerException. The parameter order is the
   * same as the field order and the order used by create, buildState and get.
   */
  public ViewerStateProvider(Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<OfflineRecordRepository> offlineRecordRepositoryProvider, Provider<FileSyncManager> fileSyncManagerProvider,
      Provider<IssueSyncService> issueSyncServiceProvider, Provider<MarkupSyncManager> markupSyncManagerProvider,
      Provider<ViewerState> viewerStateProvider, Provider<RfiPresenter> rfiPresenterProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, Provider<MarkupSaveState> markupSaveStateProvider,
      Provider<MarkupEditState> markupEditStateProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MainPageItemsProvider> mainPageItemsProviderProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<ActionEventBus> actionEventBusProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<IssueEditState> issueEditStateProvider, Provider<MeasureStateStore> measureStateStoreProvider,
      Provider<FilterModel> filterModelProvider, Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<GeoRegionProvider> geoRegionProviderProvider, Provider<ModelPartTreeRepository> modelPartTreeRepositoryProvider,
      Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider,
      Provider<MarkupPermissionChecker> markupPermissionCheckerProvider, Provider<ActionRequestHandler> actionRequestHandlerProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<SheetLoader> sheetLoaderProvider,
      Provider<PhotoSelectedSubject> photoSelectedSubjectProvider, Provider<BooleanSubject> booleanSubjectProvider,
      Provider<LocaleProvider> localeProviderProvider, Provider<RfiDataRepository> rfiDataRepositoryProvider,
      Provider<IssueCreationStore> issueCreationStoreProvider, Provider<RfiFormViewModel> rfiFormViewModelProvider,
      Provider<CalibrationDataRepository> calibrationDataRepositoryProvider,
      Provider<DocumentSourceStore> documentSourceStoreProvider, Provider<IssueEditor> issueEditorProvider,
      Provider<FileOpener> fileOpenerProvider) {
    // Each assignment pairs a parameter with the field of the same name. Every parameter is a
    // Provider with a different type argument, so assigning one to the wrong field fails to
    // compile rather than miswiring silently.
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
    this.fileSyncManagerProvider = fileSyncManagerProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.markupSyncManagerProvider = markupSyncManagerProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.rfiPresenterProvider = rfiPresenterProvider;
    this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
    this.markupSaveStateProvider = markupSaveStateProvider;
    this.markupEditStateProvider = markupEditStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mainPageItemsProviderProvider = mainPageItemsProviderProvider;
    this.viewerAnalyticsTrackerProvider = viewerAnalyticsTrackerProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.issueEditStateProvider = issueEditStateProvider;
    this.measureStateStoreProvider = measureStateStoreProvider;
    this.filterModelProvider = filterModelProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.modelPartTreeRepositoryProvider = modelPartTreeRepositoryProvider;
    this.documentNavigationPresenterProvider = documentNavigationPresenterProvider;
    this.markupPermissionCheckerProvider = markupPermissionCheckerProvider;
    this.actionRequestHandlerProvider = actionRequestHandlerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.photoSelectedSubjectProvider = photoSelectedSubjectProvider;
    this.booleanSubjectProvider = booleanSubjectProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.rfiDataRepositoryProvider = rfiDataRepositoryProvider;
    this.issueCreationStoreProvider = issueCreationStoreProvider;
    this.rfiFormViewModelProvider = rfiFormViewModelProvider;
    this.calibrationDataRepositoryProvider = calibrationDataRepositoryProvider;
    this.documentSourceStoreProvider = documentSourceStoreProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.fileOpenerProvider = fileOpenerProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the same thirty-six providers in
   * the same order. It caches nothing, so each call returns a new ViewerStateProvider that shares
   * only the passed-in providers with earlier ones.
   */
  public static ViewerStateProvider create(Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<OfflineRecordRepository> offlineRecordRepositoryProvider, Provider<FileSyncManager> fileSyncManagerProvider,
      Provider<IssueSyncService> issueSyncServiceProvider, Provider<MarkupSyncManager> markupSyncManagerProvider,
      Provider<ViewerState> viewerStateProvider, Provider<RfiPresenter> rfiPresenterProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, Provider<MarkupSaveState> markupSaveStateProvider,
      Provider<MarkupEditState> markupEditStateProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MainPageItemsProvider> mainPageItemsProviderProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<ActionEventBus> actionEventBusProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<IssueEditState> issueEditStateProvider, Provider<MeasureStateStore> measureStateStoreProvider,
      Provider<FilterModel> filterModelProvider, Provider<FilterDataProvider> filterDataProviderProvider,
      Provider<GeoRegionProvider> geoRegionProviderProvider, Provider<ModelPartTreeRepository> modelPartTreeRepositoryProvider,
      Provider<DocumentNavigationPresenter> documentNavigationPresenterProvider,
      Provider<MarkupPermissionChecker> markupPermissionCheckerProvider, Provider<ActionRequestHandler> actionRequestHandlerProvider,
      Provider<ProjectSelector> projectSelectorProvider, Provider<SheetLoader> sheetLoaderProvider,
      Provider<PhotoSelectedSubject> photoSelectedSubjectProvider, Provider<BooleanSubject> booleanSubjectProvider,
      Provider<LocaleProvider> localeProviderProvider, Provider<RfiDataRepository> rfiDataRepositoryProvider,
      Provider<IssueCreationStore> issueCreationStoreProvider, Provider<RfiFormViewModel> rfiFormViewModelProvider,
      Provider<CalibrationDataRepository> calibrationDataRepositoryProvider,
      Provider<DocumentSourceStore> documentSourceStoreProvider, Provider<IssueEditor> issueEditorProvider,
      Provider<FileOpener> fileOpenerProvider) {
    // Forwards the arguments by position. Because each parameter type differs, swapping two of
    // them is a compile error rather than a wrong binding.
    return new ViewerStateProvider(metadataRepositoryProvider, offlineRecordRepositoryProvider, fileSyncManagerProvider, issueSyncServiceProvider, markupSyncManagerProvider, viewerStateProvider, rfiPresenterProvider, fieldIssuesPresenterProvider, markupSaveStateProvider, markupEditStateProvider, settingsRepositoryProvider, mainPageItemsProviderProvider, viewerAnalyticsTrackerProvider, actionEventBusProvider, connectivityMonitorProvider, issueEditStateProvider, measureStateStoreProvider, filterModelProvider, filterDataProviderProvider, geoRegionProviderProvider, modelPartTreeRepositoryProvider, documentNavigationPresenterProvider, markupPermissionCheckerProvider, actionRequestHandlerProvider, projectSelectorProvider, sheetLoaderProvider, photoSelectedSubjectProvider, booleanSubjectProvider, localeProviderProvider, rfiDataRepositoryProvider, issueCreationStoreProvider, rfiFormViewModelProvider, calibrationDataRepositoryProvider, documentSourceStoreProvider, issueEditorProvider, fileOpenerProvider);
  }

  /**
   * Static, so a presenter can be put together from instances already in hand, for example in a
   * test, without wrapping each one in a Provider. It does no checks and no work of its own. Every
   * argument, null included, goes straight to the ViewerPresenter constructor, so any validation
   * or exception comes from there.
   */
  public static ViewerPresenter buildState(MetadataRepository metadataRepository,
      OfflineRecordRepository offlineRecordRepository, FileSyncManager fileSyncManager,
      IssueSyncService issueSyncService, MarkupSyncManager markupSyncManager,
      ViewerState viewerState,
      RfiPresenter rfiPresenter, FieldIssuesPresenter fieldIssuesPresenter,
      MarkupSaveState markupSaveState,
      MarkupEditState markupEditState, SettingsRepository settingsRepository,
      MainPageItemsProvider mainPageItemsProvider, ViewerAnalyticsTracker viewerAnalyticsTracker,
      ActionEventBus actionEventBus,
      ConnectivityMonitor connectivityMonitor, IssueEditState issueEditState,
      MeasureStateStore measureStateStore,
      FilterModel filterModel, FilterDataProvider filterDataProvider,
      GeoRegionProvider geoRegionProvider,
      ModelPartTreeRepository modelPartTreeRepository,
      DocumentNavigationPresenter documentNavigationPresenter,
      MarkupPermissionChecker markupPermissionChecker,
      ActionRequestHandler actionRequestHandler, ProjectSelector projectSelector,
      SheetLoader sheetLoader,
      PhotoSelectedSubject photoSelectedSubject, BooleanSubject booleanSubject,
      LocaleProvider localeProvider,
      RfiDataRepository rfiDataRepository, IssueCreationStore issueCreationStore,
      RfiFormViewModel rfiFormViewModel,
      CalibrationDataRepository calibrationDataRepository,
      DocumentSourceStore documentSourceStore, IssueEditor issueEditor,
      FileOpener fileOpener) {
    // A new ViewerPresenter is created on every call, never reused. The argument list matches this
    // method's parameter list one for one, in the same order.
    return new ViewerPresenter(metadataRepository, offlineRecordRepository, fileSyncManager, issueSyncService, markupSyncManager, viewerState, rfiPresenter, fieldIssuesPresenter, markupSaveState, markupEditState, settingsRepository, mainPageItemsProvider, viewerAnalyticsTracker, actionEventBus, connectivityMonitor, issueEditState, measureStateStore, filterModel, filterDataProvider, geoRegionProvider, modelPartTreeRepository, documentNavigationPresenter, markupPermissionChecker, actionRequestHandler, projectSelector, sheetLoader, photoSelectedSubject, booleanSubject, localeProvider, rfiDataRepository, issueCreationStore, rfiFormViewModel, calibrationDataRepository, documentSourceStore, issueEditor, fileOpener);
  }

  /**
   * Each call resolves all thirty-six providers before any presenter exists, then builds a new
   * ViewerPresenter through buildState. Resolution is eager: a collaborator the presenter never
   * uses is still obtained on every call. If any provider's get() throws, the exception escapes
   * this method and no presenter is built. Instances already obtained earlier in the same call are
   * not released or undone.
   */
  @Override
  public ViewerPresenter get() {
    // The argument order must match buildState's parameters. For example,
    // viewerStateProvider.get() sits sixth, matching the ViewerState parameter. Java evaluates
    // arguments left to right, so metadataRepositoryProvider is resolved first and
    // fileOpenerProvider last. This order matters only if one provider depends on side effects of
    // another.
    return buildState(metadataRepositoryProvider.get(), offlineRecordRepositoryProvider.get(), fileSyncManagerProvider.get(), issueSyncServiceProvider.get(), markupSyncManagerProvider.get(), viewerStateProvider.get(), rfiPresenterProvider.get(), fieldIssuesPresenterProvider.get(), markupSaveStateProvider.get(), markupEditStateProvider.get(), settingsRepositoryProvider.get(), mainPageItemsProviderProvider.get(), viewerAnalyticsTrackerProvider.get(), actionEventBusProvider.get(), connectivityMonitorProvider.get(), issueEditStateProvider.get(), measureStateStoreProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), geoRegionProviderProvider.get(), modelPartTreeRepositoryProvider.get(), documentNavigationPresenterProvider.get(), markupPermissionCheckerProvider.get(), actionRequestHandlerProvider.get(), projectSelectorProvider.get(), sheetLoaderProvider.get(), photoSelectedSubjectProvider.get(), booleanSubjectProvider.get(), localeProviderProvider.get(), rfiDataRepositoryProvider.get(), issueCreationStoreProvider.get(), rfiFormViewModelProvider.get(), calibrationDataRepositoryProvider.get(), documentSourceStoreProvider.get(), issueEditorProvider.get(), fileOpenerProvider.get());
  }
}
