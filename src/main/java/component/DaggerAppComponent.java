/*
 * Wires the application graph by hand. Each dependency is a javax.inject.Provider held in a field,
 * filled in while the constructor runs initialize and then initialize2. The AppComponent methods
 * at the bottom either call get() on one of those fields or construct a presenter on the spot from
 * several of them. Assignment order is the contract: a factory call or DoubleCheckProvider.wrap
 * receives a field's current value, so any field passed that way must already be set above it,
 * while a lambda reads its fields only when its get() runs. Builder supplies the one AppModule
 * from which context, application, database and network services are drawn.
 */
package component;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.ActivityResultSubjectProvider;
import R.PermissionResultSubject;
import R.PermissionResultSubjectProvider;

import app.assignee.AppContextProvider;
import app.assignee.ConnectionSettings;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.assignee.UserPreferencesFactory;
import app.di.modules.AppModule;
import app.di.modules.ContextFactory;
import app.di2.AppComponent;
import app.di7.ViewerAnalyticsTracker;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;
import app.network.CrashReporter;
import app.prefs.AppPreferences;
import app.prefs.DefaultPreferences;
import app.prefs.DefaultPreferencesFactory;
import app.prefs.OtherPreferencesFactory;
import app.prefs.PreferencesDispatcher;
import app.prefs.PreferencesDispatcherFactory;
import app.prefs.RemotePreferences;
import app.prefs.RemotePreferencesFactory;
import app.prefs.SettingsRepository;
import app.sync.CrashReportingFactory;
import app.sync.CrashReportingInitializer;
import app.sync.RemoteConfigLoader;

import keyboard.KeyboardStateSubject;

/**
 * Hand-written in the shape of a generated component: every binding is a provider built once in
 * {@link #initialize}, app-wide singletons are wrapped in {@link DoubleCheckProvider}.
 *
 * <p>{@link #initialize} binds what the start needs (the settings and preferences chain, crash
 * reporting, the application context and the result subjects); {@code initialize2} binds the rest in
 * dependency order. Each object a config-persistent component needs has a provision method in
 * {@link AppComponent}.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The module handed to the Builder. It is kept as a field, while initialize and initialize2 use
   * the same object through their parameter.
   */
  private final AppModule appModule;

  /**
   * Built by ContextFactory from the module. It is assigned first because the preference factories
   * in initialize receive this field directly and would otherwise get null.
   */
  private Provider<Context> contextProvider;

  /**
   * Not wrapped. Each get() asks the module's application() again and runs the result through
   * Preconditions.checkProvidesReturn.
   */
  private Provider<Application> applicationProvider;

  /**
   * The field holds a Provider of AppContextProvider, so appContextProvider.get() yields the
   * AppContextProvider object, not an android Context; contextProvider is the one that yields a
   * Context.
   */
  private Provider<AppContextProvider> appContextProvider;

  private Provider<GeoRegionProvider> geoRegionProvider;

  private Provider<DefaultPreferences> defaultPreferencesProvider;

  private Provider<RemotePreferences> remotePreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<RemoteConfigLoader> remoteConfigLoaderProvider;

  private Provider<PreferencesDispatcher> preferencesDispatcherProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ConnectionSettings> connectionSettingsProvider;

  private Provider<CrashReporter> crashReporterProvider;

  private Provider<CrashReportingInitializer> crashReportingInitializerProvider;

  private Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  private Provider<ActivityResultSubject> activityResultSubjectProvider;

  private Provider<PermissionResultSubject> permissionResultSubjectProvider;

  /**
   * The data layer starts here. databaseHelperProvider is passed to a large share of the
   * repositories, data sources and sync managers declared after it.
   */
  private Provider<app.migration.DatabaseMigrations> databaseMigrationsProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.Bim360RoomDb> bim360RoomDbProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.DatabaseHelper> databaseHelperProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> fileFolderRepositoryProvider;

  /**
   * The Regional* fields below each receive a pair of services, a default one and an Emea one,
   * together with geoRegionProvider; see their assignments in initialize2.
   */
  private Provider<app.network.RegionalAuthProvider> regionalAuthProviderProvider;

  private Provider<app.sync.TokenRefresher> tokenRefresherProvider;

  private Provider<app.network.RegionalForgeService> regionalForgeServiceProvider;

  private Provider<app.network.RegionalApiProvider> regionalApiProviderProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.IssueLocalDataSource> issueLocalDataSourceProvider;

  private Provider<sync.ProjectSyncRepository> projectSyncRepositoryProvider;

  private Provider<app.sync.ProjectSelector> projectSelectorProvider;

  private Provider<app.sync.ViewerFileStore> viewerFileStoreProvider;

  private Provider<app.util.DateUtils> dateUtilsProvider;

  private Provider<app.data.repository.IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private Provider<app.di7.ComponentRegistry> componentRegistryProvider;

  private Provider<app.assignee.AssigneeListManager> assigneeListManagerProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  private Provider<app.data.repository.MileLioRepository> mileLioRepositoryProvider;

  private Provider<app.state.FilterModel> filterModelProvider;

  private Provider<app.sync.FilterDataProvider> filterDataProviderProvider;

  private Provider<app.sync.OrphanAttachmentCleaner> orphanAttachmentCleanerProvider;

  private Provider<app.network.NetworkStatus> networkStatusProvider;

  private Provider<app.factory.WorkCanceller> workCancellerProvider;

  private Provider<app.assignee.DocumentService> documentServiceProvider;

  private Provider<app.sync.ChecklistItemMapper> checklistItemMapperProvider;

  private Provider<app.sync.SessionUserSync> sessionUserSyncProvider;

  private Provider<app.network.RegionalOssClient> regionalOssClientProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.OfflineFilesDao> offlineFilesDaoProvider;

  private Provider<app.data.repository.MainPageItemsProvider> mainPageItemsProviderProvider;

  private Provider<app.briberia.IssueActionResultStore> issueActionResultStoreProvider;

  private Provider<app.sync.ActionEventBus> actionEventBusProvider;

  private Provider<app.sync.IssueEditor> issueEditorProvider;

  private Provider<app.state.ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<app.discard.SyncActionsRepository> syncActionsRepositoryProvider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject> binaryAttachmentSubjectProvider;

  private Provider<app.briberia.BribeRiaRepository> bribeRiaRepositoryProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource> markupLocalDataSourceProvider;

  private Provider<app.database.PendingDownloadDao> pendingDownloadDaoProvider;

  private Provider<app.util.ManifestBuilder> manifestBuilderProvider;

  private Provider<app.sync.FileListSubject> fileListSubjectProvider;

  private Provider<app.folders.FolderUrnSubject> folderUrnSubjectProvider;

  private Provider<app.sync.OfflineRecordRepository> offlineRecordRepositoryProvider;

  private Provider<app.sync.MarkupFileDownloader> markupFileDownloaderProvider;

  private Provider<app.sync.MarkupEntityFactory> markupEntityFactoryProvider;

  private Provider<app.sync.MarkupActionHandler> markupActionHandlerProvider;

  private Provider<com.squareup.moshi.Moshi> moshiProvider;

  private Provider<app.sync.MetadataRepository> metadataRepositoryProvider;

  private Provider<app.sync.SyncCalloutsActionHandler> syncCalloutsActionHandlerProvider;

  private Provider<app.sync.IssueAttachmentSync> issueAttachmentSyncProvider;

  private Provider<app.sync.ChecklistRequests> checklistRequestsProvider;

  private Provider<app.subjects.LongSubject> longSubjectProvider;

  private Provider<app.checklist.SyncStatusSubject> syncStatusSubjectProvider;

  private Provider<app.checklist.DownloadingStatusSubject> downloadingStatusSubjectProvider;

  private Provider<com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider;

  private Provider<app.checklist.ActionSubject> actionSubjectProvider;

  private Provider<app.sync.ChecklistSyncManager> checklistSyncManagerProvider;

  private Provider<app.network.RegionalDerivativeService> regionalDerivativeServiceProvider;

  private Provider<app.sync.DownloadSyncManager> downloadSyncManagerProvider;

  private Provider<app.sync.FolderSyncHandler> folderSyncHandlerProvider;

  private Provider<com.evrinex.bim.docs.data.local.db.DailyLogLocalStore> dailyLogLocalStoreProvider;

  private Provider<app.sync.ChecklistDataSource> checklistDataSourceProvider;

  private Provider<app.sync.LbsSyncHandler> lbsSyncHandlerProvider;

  private Provider<sync.DailyLogSyncManager> dailyLogSyncManagerProvider;

  private Provider<app.sync.RfiSyncManager> rfiSyncManagerProvider;

  private Provider<app.sync.SelranexSyncAction> selranexSyncActionProvider;

  private Provider<app.sync.LocationSyncHandler> locationSyncHandlerProvider;

  private Provider<app.sync.CalibrationActionHandler> calibrationActionHandlerProvider;

  private Provider<sync.ProjectSyncManager> projectSyncManagerProvider;

  private Provider<app.sync.ActionDispatcher> actionDispatcherProvider;

  private Provider<app.sync.SyncActionQueue> syncActionQueueProvider;

  private Provider<app.issue.sync.IssueActionSyncMapper> issueActionSyncMapperProvider;

  private Provider<app.briberia.IssueActionQueueManager> issueActionQueueManagerProvider;

  private Provider<app.sync.PassThroughActionHandler> passThroughActionHandlerProvider;

  private Provider<app.network.DataDogTracker> dataDogTrackerProvider;

  private Provider<app.sync.ActionQueueManager> actionQueueManagerProvider;

  private Provider<app.sync.ActionRequestHandler> actionRequestHandlerProvider;

  private Provider<app.sync.IssueSyncService> issueSyncServiceProvider;

  private Provider<app.sync.MarkupSaveState> markupSaveStateProvider;

  private Provider<app.sync.MarkupEditState> markupEditStateProvider;

  private Provider<app.state.IssueCreationStore> issueCreationStoreProvider;

  private Provider<app.sync.IssueEditState> issueEditStateProvider;

  private Provider<app.sync.RfiDataRepository> rfiDataRepositoryProvider;

  private Provider<app.presenters.RfiPresenter> rfiPresenterProvider;

  private Provider<app.presenters.FieldIssuesPresenter> fieldIssuesPresenterProvider;

  private Provider<app.state.ModelPartSelectionHolder> modelPartSelectionHolderProvider;

  private Provider<app.sync.RfiFormViewModel> rfiFormViewModelProvider;

  private Provider<app.sync.DocumentNavigationPresenter> documentNavigationPresenterProvider;

  private Provider<app.state.ViewerState> viewerStateProvider;

  private Provider<levels.LevelListPresenter> levelListPresenterProvider;

  private Provider<app.sync.LbsQueryService> lbsQueryServiceProvider;

  private Provider<app.data.repository.LbsLocationList> lbsLocationListProvider;

  private Provider<app.viewer.StringSubject> stringSubjectProvider;

  private Provider<app.viewer.ModelPartEntityListSubject> modelPartEntityListSubjectProvider;

  private Provider<app.viewer.IntSubject> intSubjectProvider;

  private Provider<app.viewer.ModelPartCategoriesSubject> modelPartCategoriesSubjectProvider;

  private Provider<app.data.repository.ModelPartTreeRepository> modelPartTreeRepositoryProvider;

  private Provider<app.sheets.SheetLoader> sheetLoaderProvider;

  private Provider<app.data.repository.IssueTypeRepository> issueTypeRepositoryProvider;

  private Provider<app.checklist.status.ChecklistStatusSubject> checklistStatusSubjectProvider;

  private Provider<markupfilter.MarkupFilterView> markupFilterViewProvider;

  private Provider<app.sync.SelranexRepository> selranexRepositoryProvider;

  private Provider<app.filter.duedate.FilterDueDateRequest> filterDueDateRequestProvider;

  private Provider<assignee2.AssigneeRequest> assigneeRequestProvider;

  private Provider<assignee2.CreatedBySubject> createdBySubjectProvider;

  private Provider<app.user.UserRequest> userRequestProvider;

  private Provider<assignee2.OwnerSubject> ownerSubjectProvider;

  private Provider<app.di4.SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider;

  private Provider<app.di4.SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider;

  private Provider<app.rootcause.SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider;

  private Provider<checklist.filter.MileLioSelectionSubject> mileLioSelectionSubjectProvider;

  private Provider<app.di6.ListAttributeStream> listAttributeStreamProvider;

  private Provider<app.issues.list.SelectionSubjects> selectionSubjectsProvider;

  private Provider<app.sync.ChecklistCreator> checklistCreatorProvider;

  private Provider<app.sync.ChecklistRepository> checklistRepositoryProvider;

  private Provider<checklist.filter.ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  private Provider<app.filter.createddate.FilterRequest> filterRequestProvider;

  private Provider<app.sync.MileLioStore> mileLioStoreProvider;

  private Provider<app.presenters.ChecklistPresenter> checklistPresenterProvider;

  private Provider<checklist.filter.AvailableChecklistFilterPresenter> availableChecklistFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistFilterPresenter> checklistFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistSignaturesPresenter> checklistSignaturesPresenterProvider;

  private Provider<checklist.filter.ChecklistStatusFilterPresenter> checklistStatusFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistTemplatesPresenter> checklistTemplatesPresenterProvider;

  private Provider<checklist.filter.ChecklistTemplatesFilterPresenter> checklistTemplatesFilterPresenterProvider;

  private Provider<dailylog.di.SelranexListModel> selranexListModelProvider;

  private Provider<selranex.list.SelranexListPresenter> selranexListPresenterProvider;

  private Provider<app.issues.list.BreadCrumbPresenter> breadCrumbPresenterProvider;

  private Provider<app.di3.DoneClickedSubject> doneClickedSubjectProvider;

  private Provider<app.search.SearchTextSubject> searchTextSubjectProvider;

  private Provider<app.issues.status.ChecklistItemSignature> checklistItemSignatureProvider;

  private Provider<app.di3.SearchPresenter> searchPresenterProvider;

  private Provider<app.di3.LbsTreePresenter> lbsTreePresenterProvider;

  private Provider<app.sync.Location2dRepository> location2dRepositoryProvider;

  private Provider<app.documentlocation.DocumentLocationState> documentLocationStateProvider;

  private Provider<app.state.LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider;

  private Provider<com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject> drawerLockedSubjectProvider;

  private Provider<app.documentlocation.DocumentLocationsPresenter> documentLocationsPresenterProvider;

  private Provider<app.ui.edit.EditRequest> editRequestProvider;

  private Provider<app.ui.edit.RequiredEditPresenter> requiredEditPresenterProvider;

  private Provider<app.ui.edit.LengthEditPresenter> lengthEditPresenterProvider;

  private Provider<app.ui.edit.TextEditPresenter> textEditPresenterProvider;

  private Provider<app.issues.format.IssueDisplayHelper> issueDisplayHelperProvider;

  private Provider<app.ui.picker.RfiDateRequest> rfiDateRequestProvider;

  private Provider<app.ui.picker.DatePickerPresenter> datePickerPresenterProvider;

  private Provider<app.checklist.detail.ChecklistDetailsPresenter> checklistDetailsPresenterProvider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject> photoSelectedSubjectProvider;

  private Provider<app.ui.popup.PhotoReviewPresenter> photoReviewPresenterProvider;

  private Provider<R.LocaleProvider> localeProviderProvider;

  private Provider<app.checklist.signature.ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;

  private Provider<app.checklist.BooleanSubject> booleanSubjectProvider;

  private Provider<app.checklist.ui.SignatureState> signatureStateProvider;

  private Provider<checklist.ChecklistDetailPresenter> checklistDetailPresenterProvider;

  private Provider<app.photos.PhotoSourcePresenter> photoSourcePresenterProvider;

  private Provider<app.fileopen.FileOpener> fileOpenerProvider;

  private Provider<app.sync.FileUrnResolver> fileUrnResolverProvider;

  private Provider<tokenrefresh.TokenRefreshPresenter> tokenRefreshPresenterProvider;

  private Provider<app.util.ImageLoader> imageLoaderProvider;

  /**
   * Holds app.checklist.ui.ChecklistPresenter and is returned by checklistPresenter(). The numeric
   * suffixes on presenter fields only keep same-named types apart and do not match the suffixes of
   * the AppComponent method names.
   */
  private Provider<app.checklist.ui.ChecklistPresenter> checklistPresenter2Provider;

  private Provider<app.state.StorageScreenStore> storageScreenStoreProvider;

  private Provider<app.sync.MarkupSyncManager> markupSyncManagerProvider;

  private Provider<app.sync.FileSyncManager> fileSyncManagerProvider;

  private Provider<app.sync.OfflineDownloadManager> offlineDownloadManagerProvider;

  private Provider<app.provider.FileSelectionRequest> fileSelectionRequestProvider;

  private Provider<com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject> storageViewFormatSubjectProvider;

  private Provider<com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject> storageSortTypeSubjectProvider;

  private Provider<app.checklist.ChecklistAddAttachmentsPresenter> checklistAddAttachmentsPresenterProvider;

  private Provider<app.checklist.files.ChecklistFilesPresenter> checklistFilesPresenterProvider;

  private Provider<app.checklist2.ChecklistListTabSubject> checklistListTabSubjectProvider;

  private Provider<app.checklist.presenter.ChecklistDetailPresenter> checklistDetailPresenter2Provider;

  private Provider<app.checklist.status.ChecklistStatusPresenter> checklistStatusPresenterProvider;

  private Provider<app.checklist.signature.ChecklistSignaturePresenter> checklistSignaturePresenterProvider;

  private Provider<app.checklist.ChecklistActionSubject> checklistActionSubjectProvider;

  private Provider<app.checklist2.ChecklistMenuPresenter> checklistMenuPresenterProvider;

  private Provider<app.checklist2.ChecklistMainPresenter> checklistMainPresenterProvider;

  private Provider<app.modal.PublishedBooleanSubject> publishedBooleanSubjectProvider;

  private Provider<app.checklist2.ChecklistListPresenter> checklistListPresenterProvider;

  private Provider<app.selranex.details.SelranexAttachmentPresenter> selranexAttachmentPresenterProvider;

  private Provider<app.base.BasePresenterFactory> basePresenterFactoryProvider;

  private Provider<app.selection.FolderSelector> folderSelectorProvider;

  private Provider<app.folders.browse.FolderBrowsePresenter> folderBrowsePresenterProvider;

  private Provider<app.document.DocumentAttachmentPresenter> documentAttachmentPresenterProvider;

  private Provider<app.issues.status2.IssueStatusAdapter> issueStatusAdapterProvider;

  private Provider<app.issues.status2.IssueStatusPresenter> issueStatusPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore> measureStateStoreProvider;

  private Provider<viewer.IssueViewerPresenter> issueViewerPresenterProvider;

  private Provider<app.sync.MarkupPermissionChecker> markupPermissionCheckerProvider;

  /**
   * Holds app.state.BooleanSubject, the type booleanSubject() returns. booleanSubjectProvider
   * above holds a different type, app.checklist.BooleanSubject, which feeds the checklist
   * presenters instead.
   */
  private Provider<app.state.BooleanSubject> booleanSubject2Provider;

  private Provider<app.sync.CalibrationDataRepository> calibrationDataRepositoryProvider;

  private Provider<app.state.DocumentSourceStore> documentSourceStoreProvider;

  private Provider<app.viewer.ViewerPresenter> viewerPresenterProvider;

  private Provider<app.photos.PhotoSourceSubject> photoSourceSubjectProvider;

  private Provider<welvatec.RfiScreenNavigator> rfiScreenNavigatorProvider;

  private Provider<app.viewer.sidebar.SidebarPresenter> sidebarPresenterProvider;

  private Provider<app.di4.SelranexStatusMultiSelectionSubject> selranexStatusMultiSelectionSubjectProvider;

  private Provider<app.di4.SelranexStatusMultiSelectionPresenter> selranexStatusMultiSelectionPresenterProvider;

  private Provider<app.di4.SelranexPriorityPresenter> selranexPriorityPresenterProvider;

  private Provider<app.di4.SelranexSpecPresenter> selranexSpecPresenterProvider;

  private Provider<app.migration.DataMigrator> dataMigratorProvider;

  private Provider<app.progress.ProgressPresenter> progressPresenterProvider;

  private Provider<app.modelproperties.PropertiesPresenter> propertiesPresenterProvider;

  private Provider<app.search.category.SearchResetPresenter> searchResetPresenterProvider;

  private Provider<app.discard.SyncActionsSelectionSubject> syncActionsSelectionSubjectProvider;

  private Provider<app.discard.SyncOverviewPresenter> syncOverviewPresenterProvider;

  private Provider<app.sync.DailyLogRequestBuilder> dailyLogRequestBuilderProvider;

  private Provider<app.sync.DailyLogRepository> dailyLogRepositoryProvider;

  private Provider<app.presenters.DailyLogPresenter> dailyLogPresenterProvider;

  private Provider<app.dailylog2.LaborWidgetPresenter> laborWidgetPresenterProvider;

  private Provider<app.lbs.browse.LbsBrowsePresenter> lbsBrowsePresenterProvider;

  private Provider<app.lbs.picker.LbsPresenter> lbsPresenterProvider;

  private Provider<app.rfi.status.BrisaLixModel> brisaLixModelProvider;

  private Provider<app.rfi.status.BrisaLixPresenter> brisaLixPresenterProvider;

  private Provider<units.UnitRequests> unitRequestsProvider;

  private Provider<app.injection.SelectionModeSubject> selectionModeSubjectProvider;

  private Provider<app.settings.SettingsPresenter> settingsPresenterProvider;

  private Provider<app.sync.SyncActionQueueWatcher> syncActionQueueWatcherProvider;

  private Provider<app.state.SelectedValueStore> selectedValueStoreProvider;

  private Provider<app.state.ProjectSyncStore> projectSyncStoreProvider;

  private Provider<app.project.list.ProjectListPresenter> projectListPresenterProvider;

  private Provider<app.markup.ui.MarkupPresenter> markupPresenterProvider;

  private Provider<app.markup.MarkupPresenter> markupPresenter2Provider;

  private Provider<app.discard.NoOpSyncListener> noOpSyncListenerProvider;

  private Provider<app.di.NoOpListener> noOpListenerProvider;

  private Provider<app.state.AppStateManager> appStateManagerProvider;

  private Provider<app.session.AppStatePresenter> appStatePresenterProvider;

  /**
   * Holds app.checklist3.ChecklistPresenter; checklistPresenter2() returns this field, not
   * checklistPresenter2Provider.
   */
  private Provider<app.checklist3.ChecklistPresenter> checklistPresenter3Provider;

  private Provider<app.assignee.dialog.AssigneeDialogPresenter> assigneeDialogPresenterProvider;

  private Provider<app.login.ui.LoginPresenter> loginPresenterProvider;

  private Provider<app.discard.FailedActionDiscarder> failedActionDiscarderProvider;

  private Provider<app.sync.actionsreview2.ActionsReviewSyncPresenter> actionsReviewSyncPresenterProvider;

  private Provider<app.dailylog.DailyLogListPresenter> dailyLogListPresenterProvider;

  private Provider<dailylog.DailyLogDetailPresenter> dailyLogDetailPresenterProvider;

  private Provider<app.dailylog.selection.DailyLogStatusSubject> dailyLogStatusSubjectProvider;

  private Provider<app.dailylog.selection.DailyLogStatusMultiSelectionPresenter> dailyLogStatusMultiSelectionPresenterProvider;

  private Provider<app.webpage.WebPagePresenter> webPagePresenterProvider;

  private Provider<app.calibration.CalibrationPresenter> calibrationPresenterProvider;

  private Provider<app.folder.DownloadsPresenter> downloadsPresenterProvider;

  private Provider<app.folder.ItemListPresenter> itemListPresenterProvider;

  private Provider<selranex.type.SelranexTypeSubject> selranexTypeSubjectProvider;

  /**
   * Four BribeRiaPresenter fields from different packages exist (suffixes 2, 3 and 4 here and
   * below); each is returned by the AppComponent method with the matching suffix.
   */
  private Provider<app.issue.detail.BribeRiaPresenter> bribeRiaPresenter2Provider;

  private Provider<app.data.repository.BribeRiaRootCauseCache> bribeRiaRootCauseCacheProvider;

  private Provider<app.sync.CustomAttributeRepository> customAttributeRepositoryProvider;

  private Provider<app.issue.details.IssueDetailsStore> issueDetailsStoreProvider;

  private Provider<rfi.assignee.AssigneeRequest> assigneeRequest2Provider;

  private Provider<issue.rootcause.RootCauseResultRequest> rootCauseResultRequestProvider;

  private Provider<app.issue.edit.BribeRiaEditPresenter> bribeRiaEditPresenterProvider;

  private Provider<app.issue.fieldview.BribeRiaListPresenter> bribeRiaListPresenterProvider;

  private Provider<app.issue.comments.BribeRiaCommentsPresenter> bribeRiaCommentsPresenterProvider;

  private Provider<j4.ProjectSyncPresenter> projectSyncPresenterProvider;

  private Provider<app.velnevik.SyncStatusPresenter> syncStatusPresenterProvider;

  private Provider<app.sheets.SheetsPresenter> sheetsPresenterProvider;

  private Provider<app.di.factories.DocumentLocationNavigationPresenter> documentLocationNavigationPresenterProvider;

  private Provider<app.di.factories.DocumentLocationsPresenter> documentLocationsPresenter2Provider;

  private Provider<app.di.DebugMenuPresenter> debugMenuPresenterProvider;

  private Provider<app.photos.ToggleStateSubject> toggleStateSubjectProvider;

  private Provider<app.photos.PhotoEditPresenter> photoEditPresenterProvider;

  private Provider<app.photos.IssueGalleryPresenter> issueGalleryPresenterProvider;

  private Provider<app.filter.ui.FilterListPresenter> filterListPresenterProvider;

  private Provider<app.filter.duedate.FilterDueDatePresenter> filterDueDatePresenterProvider;

  private Provider<app.filter.createddate.CreatedDatePresenter> createdDatePresenterProvider;

  private Provider<app.injection.fields.NestedSelectionSearchPresenter> nestedSelectionSearchPresenterProvider;

  private Provider<briberia.actions.BribeRiaActionsDataProvider> bribeRiaActionsDataProviderProvider;

  private Provider<briberia.actions.BribeRiaActionsPresenter> bribeRiaActionsPresenterProvider;

  private Provider<app.state.ModelPartSelectionFactory> modelPartSelectionFactoryProvider;

  private Provider<modelpart.PartPresenter> partPresenterProvider;

  private Provider<assignee2.AssigneePickerPresenter> assigneePickerPresenterProvider;

  private Provider<assignee2.OwnerListPresenter> ownerListPresenterProvider;

  private Provider<assignee2.CreatedByListPresenter> createdByListPresenterProvider;

  private Provider<rfi.assignee.SearchPresenter> searchPresenter2Provider;
  /**
   * The type argument SearchQueryListener is fixed here and repeated in searchQueryPresenter(), so
   * the assignment in initialize2 can use the diamond.
   */
  private Provider<app.search.SearchPresenter<app.search.SearchQueryListener>> searchQueryPresenterProvider;
  private Provider<app.search.SearchFilterPresenter> searchFilterPresenterProvider;

  private Provider<rfi.assignee.AssigneeListPresenter> assigneeListPresenterProvider;

  private Provider<markup.MarkupPresenter> markupPresenter3Provider;

  private Provider<browse.CurrentFolderSubject> currentFolderSubjectProvider;

  private Provider<storage.search.SearchSyncPresenter> searchSyncPresenterProvider;

  private Provider<login.LoginPresenter> loginPresenter2Provider;

  private Provider<dailylog.attachment.ui.NoteAttachmentPresenter> noteAttachmentPresenterProvider;

  private Provider<dailylog.di.SelranexManagerPresenter> selranexManagerPresenterProvider;

  private Provider<issue.rootcause.RootCausePresenter> rootCausePresenterProvider;

  private Provider<issue.create.view.BribeRiaPresenter> bribeRiaPresenter3Provider;
  private Provider<ui.briberia.BribeRiaPresenter> bribeRiaPresenter4Provider;

  private Provider<app.data.repository.BribeRiaTypeCache> bribeRiaTypeCacheProvider;

  private Provider<issue.attachments.BribeRiaAttachmentsPresenter> bribeRiaAttachmentsPresenterProvider;

  private Provider<app.checklist.files.MileLioPresenter> mileLioPresenterProvider;

  private Provider<app.bravevan.ProjectSelectorPresenter> projectSelectorPresenterProvider;

  private Provider<j4.ProjectSyncPresenter> projectSyncPresenter2Provider;

  private Provider<app.modelpart.selection.FlowStateManager> flowStateManagerProvider;

  private Provider<app.modelpart.selection.SectionMenuPresenter> sectionMenuPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupState> markupStateProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.fill.FillPresenter> fillPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizePresenter> markupTextSizePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject> markupActionSubjectProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupPresenter> markupPresenter4Provider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenter> fillStylePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenter> lineStylePresenterProvider;

  private Provider<app.ui.markup.MarkupResetViewModel> markupResetViewModelProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter> brushPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusSpinnerPresenter> markupStatusSpinnerPresenterProvider;

  private Provider<norvivo.MarkupBoundingBoxSelectionManager> markupBoundingBoxSelectionManagerProvider;

  private Provider<norvivo.MarkupMenuPresenter> markupMenuPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter> colorPalettePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurementListPresenter> measurementListPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter> measurementSettingsPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurePrecisionRequest> measurePrecisionRequestProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurePresenter> measurePresenterProvider;

  private Provider<app.assignee.DialogViewModel> dialogViewModelProvider;

  private Provider<app.folders.OfflineSyncCoordinator> offlineSyncCoordinatorProvider;

  private Provider<app.login.LoginPresenter> loginPresenter3Provider;

  /**
   * Named as a welcome presenter but typed OptionsMenuHost; welcomePresenter() returns it.
   */
  private Provider<com.evrinex.bim.docs.ui.welcome.OptionsMenuHost> welcomePresenterProvider;

  private Provider<app.injection2.LoginPresenter> loginPresenter4Provider;

  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStore> weatherSettingsStoreProvider;

  private Provider<dailylogs.weather.presenter.WeatherWidgetPresenter> weatherWidgetPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter> weatherSettingsPresenterProvider;

  private Provider<app.rfi.RfiCreateRequest> rfiCreateRequestProvider;

  private Provider<app.viewer.RfiSheetResolver> rfiSheetResolverProvider;

  private Provider<app.sync.RfiAttachmentActionsProvider> rfiAttachmentActionsProviderProvider;

  private Provider<app.published.PublishedSubject> publishedSubjectProvider;

  private Provider<com.evrinex.bim.docs.ui.main.MainActivityPresenter> mainActivityPresenterProvider;

  private Provider<com.evrinex.bim.docs.data.worker.storage.FolderSyncCacheManager> folderSyncCacheManagerProvider;

  private Provider<app.assignee2.DateFormatter> dateFormatterProvider;

  private Provider<app.sync.AutoSyncScheduler> autoSyncSchedulerProvider;

  private Provider<assignee.PrecisionValue> precisionValueProvider;

  private Provider<app.sync.MigrationHelper> migrationHelperProvider;

  private Provider<milelio.ui.MileLioPresenter> mileLioPresenter2Provider;

  private Provider<milelio.view.MileLioPresenter> mileLioPresenter3Provider;

  /**
   * Private, so instances come only from Builder.build(). The module is stored before initialize
   * runs, and initialize, followed by initialize2, fills in the provider fields before the
   * constructor returns.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Entry point for callers: builder().module(appModule).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Bound first because the preference factories below take contextProvider as an argument; at
    // that point it has to hold its provider, not null.
    this.contextProvider = ContextFactory.create(appModuleParam);
    // An unscoped lambda. It defers to the module on every call, so it never caches and always
    // reflects what application() returns.
    this.applicationProvider = () -> Preconditions.checkProvidesReturn(appModuleParam.application());
    // The lambda reads contextProvider only when first called. Wrapping makes the
    // DefaultAppContextProvider one of the app-wide singletons that later bindings share.
    this.appContextProvider = DoubleCheckProvider.wrap(() -> new app.provider.DefaultAppContextProvider(contextProvider.get()));
    this.geoRegionProvider = DoubleCheckProvider.wrap(GeoRegionProvider::new);
    // Three preference stores follow, each built from contextProvider. OtherPreferencesFactory is
    // the source of the AppPreferences store.
    this.defaultPreferencesProvider = DoubleCheckProvider.wrap(DefaultPreferencesFactory.create(contextProvider));
    this.remotePreferencesProvider = DoubleCheckProvider.wrap(RemotePreferencesFactory.create(contextProvider));
    this.appPreferencesProvider = DoubleCheckProvider.wrap(OtherPreferencesFactory.create(contextProvider));
    // Built lazily from the app context and the remote preferences. loginPresenter3Provider later
    // resolves this same loader.
    this.remoteConfigLoaderProvider = DoubleCheckProvider.wrap(
        () -> new RemoteConfigLoader(appContextProvider.get(), remotePreferencesProvider.get()));
    // The dispatcher receives all three stores and the remote config loader as providers, so those
    // four fields must already be assigned here.
    this.preferencesDispatcherProvider = DoubleCheckProvider.wrap(PreferencesDispatcherFactory.create(
        defaultPreferencesProvider, remotePreferencesProvider, appPreferencesProvider, remoteConfigLoaderProvider));
    // SettingsRepository joins the preferences dispatcher with the geo region. Many bindings from
    // here on take it, and three public getters return it.
    this.settingsRepositoryProvider = DoubleCheckProvider.wrap(
        () -> new SettingsRepository(preferencesDispatcherProvider.get(), geoRegionProvider.get()));
    // User preferences and, next, connection settings are both derived from the settings
    // repository. Each network service factory in initialize2 needs these two.
    this.userPreferencesProvider = DoubleCheckProvider.wrap(UserPreferencesFactory.create(settingsRepositoryProvider));
    this.connectionSettingsProvider = DoubleCheckProvider.wrap(
        () -> new ConnectionSettings(settingsRepositoryProvider.get()));
    this.crashReporterProvider = DoubleCheckProvider.wrap(CrashReporter::new);
    // The crash reporting initializer gets the bare reporter and the settings repository.
    // getCrashReporter() returns this initializer, whereas crashReporter() returns the reporter
    // itself.
    this.crashReportingInitializerProvider = DoubleCheckProvider.wrap(
        CrashReportingFactory.create(crashReporterProvider, settingsRepositoryProvider));
    this.viewerAnalyticsTrackerProvider = DoubleCheckProvider.wrap(ViewerAnalyticsTracker::new);
    this.keyboardStateSubjectProvider = DoubleCheckProvider.wrap(KeyboardStateSubject::new);
    // Result subjects for activity results and permission results. photoSourcePresenterProvider
    // takes both, and several issue and list presenters take the activity one.
    this.activityResultSubjectProvider = DoubleCheckProvider.wrap(ActivityResultSubjectProvider.create());
    this.permissionResultSubjectProvider = DoubleCheckProvider.wrap(PermissionResultSubjectProvider.create());
    // Must come last. The first bindings in initialize2 already pass applicationProvider,
    // connectionSettingsProvider, userPreferencesProvider and settingsRepositoryProvider into
    // factories, so those fields have to be set by now.
    initialize2(appModuleParam);
  }

  /**
   * The data layer, network services, repositories, managers and presenters, in dependency order.
   * Presenters are left unscoped here; the config-persistent component keeps one per screen.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final AppModule appModuleParam) {
    // Wrapped once and shared by the database factory next and by DataMigrator near the end of
    // this method.
    this.databaseMigrationsProvider = DoubleCheckProvider.wrap(() -> new app.migration.DatabaseMigrations());
    // DatabaseFactory gets the module, the application provider and the migrations. The Room
    // database provider it yields is passed on only to DatabaseHelper and to
    // FolderSyncManagerFactory.
    this.bim360RoomDbProvider = DoubleCheckProvider.wrap(app.di.modules.DatabaseFactory.create(appModuleParam, applicationProvider, databaseMigrationsProvider));
    // Pairs the raw context with the Room database. Most local data sources below take only this
    // helper.
    this.databaseHelperProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.DatabaseHelper(contextProvider.get(), bim360RoomDbProvider.get()));
    this.fileFolderRepositoryProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.FileFolderRepository(databaseHelperProvider.get()));
    // The auth provider receives two token services plus geoRegionProvider. The first is wrapped
    // inline from TokenServiceFactory; the second is an unwrapped lambda that calls
    // appModule.tokenServiceEmea on every get(). Because both are created inline, no field holds
    // them and no other binding can reach them.
    this.regionalAuthProviderProvider = DoubleCheckProvider.wrap(app.di.modules.RegionalAuthProviderFactory.create(appModuleParam, DoubleCheckProvider.wrap(app.di.modules.TokenServiceFactory.create(appModuleParam, connectionSettingsProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), (() -> appModuleParam.tokenServiceEmea(connectionSettingsProvider.get(), userPreferencesProvider.get(), contextProvider.get(), settingsRepositoryProvider.get())), geoRegionProvider));
    // Depends on the regional auth provider just above. The token refresher then goes into every
    // authenticated service pair that follows: Forge, API, OSS and derivative.
    this.tokenRefresherProvider = DoubleCheckProvider.wrap(app.sync.TokenStoreFactory.create(connectionSettingsProvider, regionalAuthProviderProvider, userPreferencesProvider));
    // Same two-service pattern as the auth provider: a default and an Emea BimDocs service, each
    // built from the token refresher and wrapped inline, handed over together with
    // geoRegionProvider.
    this.regionalForgeServiceProvider = DoubleCheckProvider.wrap(app.di.modules.RegionalForgeServiceFactory.create(appModuleParam, DoubleCheckProvider.wrap(app.di.modules.BimDocsServiceFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), DoubleCheckProvider.wrap(app.di.modules.BimDocsServiceEmeaFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), geoRegionProvider));
    // The API counterpart of the Forge service, built the same way from BimDocsApiFactory and
    // BimDocsApiEmeaFactory.
    this.regionalApiProviderProvider = DoubleCheckProvider.wrap(app.di.modules.RegionalApiProviderFactory.create(appModuleParam, DoubleCheckProvider.wrap(app.di.modules.BimDocsApiFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), DoubleCheckProvider.wrap(app.di.modules.BimDocsApiEmeaFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), geoRegionProvider));
    this.issueLocalDataSourceProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.IssueLocalDataSource(databaseHelperProvider.get()));
    // Takes both regional network bindings and two local stores, so it can only come after all
    // four.
    this.projectSyncRepositoryProvider = DoubleCheckProvider.wrap(sync.ProjectSyncRepositoryFactory.create(regionalForgeServiceProvider, regionalApiProviderProvider, databaseHelperProvider, issueLocalDataSourceProvider));
    // ProjectDataProviderFactory produces the ProjectSelector. Most feature bindings below take
    // projectSelectorProvider, so it has to come early.
    this.projectSelectorProvider = DoubleCheckProvider.wrap(app.sync.ProjectDataProviderFactory.create(settingsRepositoryProvider, fileFolderRepositoryProvider, databaseHelperProvider, projectSyncRepositoryProvider));
    this.viewerFileStoreProvider = DoubleCheckProvider.wrap(app.sync.SyncProviderFactory.create(appContextProvider, settingsRepositoryProvider));
    // ContextServiceFactory is the source of DateUtils here. Its provider is passed to many
    // repositories and presenters further down.
    this.dateUtilsProvider = DoubleCheckProvider.wrap(app.util.ContextServiceFactory.create(contextProvider));
    // DbPairFactory produces the issue sub-type repository from the helper and the issue data
    // source.
    this.issueSubTypeRepositoryProvider = DoubleCheckProvider.wrap(app.data.repository.DbPairFactory.create(databaseHelperProvider, issueLocalDataSourceProvider));
    this.componentRegistryProvider = DoubleCheckProvider.wrap(app.di7.RegistryFactory.create());
    this.assigneeListManagerProvider = DoubleCheckProvider.wrap(app.assignee.AssigneeListManagerFactory.create(appContextProvider, databaseHelperProvider, settingsRepositoryProvider));
    this.checklistLocalDataSourceProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource(databaseHelperProvider.get()));
    // LocalDbFactory yields the repository behind mileLioRepositoryProvider, built from the
    // project selector and the checklist data source.
    this.mileLioRepositoryProvider = DoubleCheckProvider.wrap(app.data.repository.LocalDbFactory.create(projectSelectorProvider, checklistLocalDataSourceProvider));
    // getInstance() returns a provider object that is wrapped like the other singletons. Its
    // FilterModel is handed to most list and filter presenters.
    this.filterModelProvider = DoubleCheckProvider.wrap(app.state.FilterModelProvider.getInstance());
    // The filter data provider pulls nine earlier bindings. The last two of them,
    // mileLioRepositoryProvider and filterModelProvider, are assigned immediately before it for
    // that reason.
    this.filterDataProviderProvider = DoubleCheckProvider.wrap(app.sync.FilterDataProviderProvider.create(databaseHelperProvider, settingsRepositoryProvider, dateUtilsProvider, issueSubTypeRepositoryProvider, componentRegistryProvider, appContextProvider, assigneeListManagerProvider, mileLioRepositoryProvider, filterModelProvider));
    this.orphanAttachmentCleanerProvider = DoubleCheckProvider.wrap(app.sync.AttachmentCleanerFactory.create(issueLocalDataSourceProvider));
    this.networkStatusProvider = DoubleCheckProvider.wrap(app.network.NetworkStatusProvider.create(contextProvider));
    // ProviderFactory.getInstance() here yields the WorkCanceller that SessionUserSync receives a
    // few lines later.
    this.workCancellerProvider = DoubleCheckProvider.wrap(app.factory.ProviderFactory.getInstance());
    this.documentServiceProvider = DoubleCheckProvider.wrap(() -> new app.assignee.DocumentService(fileFolderRepositoryProvider.get(), projectSelectorProvider.get()));
    this.checklistItemMapperProvider = DoubleCheckProvider.wrap(() -> new app.sync.ChecklistItemMapper());
    // SessionUserSync takes sixteen providers spanning network, storage, filters and selection.
    // Each of them must be assigned above this line, which fixes its position. Many later
    // presenters take it to reach session state.
    this.sessionUserSyncProvider = DoubleCheckProvider.wrap(app.sync.SessionUserSyncFactory.create(regionalForgeServiceProvider, regionalAuthProviderProvider, userPreferencesProvider, databaseHelperProvider, tokenRefresherProvider, viewerFileStoreProvider, geoRegionProvider, filterDataProviderProvider, orphanAttachmentCleanerProvider, networkStatusProvider, workCancellerProvider, projectSelectorProvider, assigneeListManagerProvider, documentServiceProvider, checklistItemMapperProvider, settingsRepositoryProvider));
    // The OSS client follows the same pair-of-services pattern. Unlike the other regional
    // factories, it also receives settingsRepositoryProvider.
    this.regionalOssClientProvider = DoubleCheckProvider.wrap(app.di.modules.RegionalOssClientFactory.create(appModuleParam, DoubleCheckProvider.wrap(app.di.modules.OssApiFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), DoubleCheckProvider.wrap(app.di.modules.OssApiEmeaFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), geoRegionProvider, settingsRepositoryProvider));
    // Built lazily from the helper and the file-folder repository. It appears in the issue,
    // markup, RFI and offline-download bindings.
    this.offlineFilesDaoProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.OfflineFilesDao(databaseHelperProvider.get(), fileFolderRepositoryProvider.get()));
    this.mainPageItemsProviderProvider = DoubleCheckProvider.wrap(app.data.repository.MainPageItemsProviderFactory.create(databaseHelperProvider, settingsRepositoryProvider, geoRegionProvider));
    // HelperProvider.getInstance() supplies the IssueActionResultStore. The event bus next and the
    // issue queue manager further down are both built on it.
    this.issueActionResultStoreProvider = DoubleCheckProvider.wrap(app.briberia.HelperProvider.getInstance());
    // SyncConfigFactory turns the result store into the action event bus that the sync managers
    // and many presenters below share.
    this.actionEventBusProvider = DoubleCheckProvider.wrap(app.sync.SyncConfigFactory.create(issueActionResultStoreProvider));
    this.issueEditorProvider = DoubleCheckProvider.wrap(app.sync.IssueEditorFactory.create(dateUtilsProvider));
    this.connectivityMonitorProvider = DoubleCheckProvider.wrap(app.di.modules.ConnectivityMonitorFactory.create(appModuleParam, networkStatusProvider));
    // A lambda, so its four dependencies are resolved only on the first get(). They are still
    // assigned above, which keeps the order readable.
    this.syncActionsRepositoryProvider = DoubleCheckProvider.wrap(() -> new app.discard.SyncActionsRepository(databaseHelperProvider.get(), offlineFilesDaoProvider.get(), projectSelectorProvider.get(), connectivityMonitorProvider.get()));
    this.binaryAttachmentSubjectProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject());
    // The issue repository takes twenty-two providers, from the regional services through the two
    // local data sources. ActionDispatcherFactory later takes it as its first handler.
    this.bribeRiaRepositoryProvider = DoubleCheckProvider.wrap(app.briberia.BribeRiaRepositoryFactory.create(regionalForgeServiceProvider, regionalOssClientProvider, regionalApiProviderProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, documentServiceProvider, projectSelectorProvider, networkStatusProvider, settingsRepositoryProvider, mainPageItemsProviderProvider, geoRegionProvider, actionEventBusProvider, dateUtilsProvider, issueEditorProvider, projectSyncRepositoryProvider, syncActionsRepositoryProvider, componentRegistryProvider, binaryAttachmentSubjectProvider, issueActionResultStoreProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider));
    this.markupLocalDataSourceProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource(databaseHelperProvider.get()));
    this.pendingDownloadDaoProvider = DoubleCheckProvider.wrap(() -> new app.database.PendingDownloadDao(databaseHelperProvider.get()));
    this.manifestBuilderProvider = DoubleCheckProvider.wrap(app.util.ManifestBuilderFactory.create(geoRegionProvider, settingsRepositoryProvider));
    this.fileListSubjectProvider = DoubleCheckProvider.wrap(() -> new app.sync.FileListSubject());
    this.folderUrnSubjectProvider = DoubleCheckProvider.wrap(app.folders.DataModelProvider.create());
    // IssueEditFactory produces the offline record repository from twelve providers. Downloads,
    // markup, viewer, storage and attachment presenters all take it later.
    this.offlineRecordRepositoryProvider = DoubleCheckProvider.wrap(app.sync.IssueEditFactory.create(regionalForgeServiceProvider, regionalOssClientProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, pendingDownloadDaoProvider, viewerFileStoreProvider, manifestBuilderProvider, geoRegionProvider, projectSelectorProvider, fileListSubjectProvider, folderUrnSubjectProvider, settingsRepositoryProvider));
    // The markup file downloader needs the offline record repository just above it. The markup
    // action handler and markupSyncManagerProvider both use the downloader.
    this.markupFileDownloaderProvider = DoubleCheckProvider.wrap(app.sync.MarkupFileDownloaderFactory.create(offlineRecordRepositoryProvider, viewerFileStoreProvider));
    this.markupEntityFactoryProvider = DoubleCheckProvider.wrap(app.sync.MarkupEntityFactoryProvider.create(dateUtilsProvider));
    // MarkupPresenterFactory yields the markup action handler, not a presenter. It needs the
    // downloader and the entity factory bound just above.
    this.markupActionHandlerProvider = DoubleCheckProvider.wrap(app.sync.MarkupPresenterFactory.create(regionalForgeServiceProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, markupLocalDataSourceProvider, offlineRecordRepositoryProvider, markupFileDownloaderProvider, markupEntityFactoryProvider, networkStatusProvider, actionEventBusProvider, viewerFileStoreProvider, settingsRepositoryProvider));
    // Moshi comes from the module. Within this component it is passed only to the metadata
    // repository factory next.
    this.moshiProvider = DoubleCheckProvider.wrap(app.di.modules.MoshiFactory.create(appModuleParam));
    // FolderSyncManagerFactory produces the metadata repository. Apart from DatabaseHelper, it is
    // the one binding that receives the Room database provider directly, and the one that gets
    // Moshi.
    this.metadataRepositoryProvider = DoubleCheckProvider.wrap(app.sync.FolderSyncManagerFactory.create(projectSelectorProvider, regionalForgeServiceProvider, fileFolderRepositoryProvider, pendingDownloadDaoProvider, offlineFilesDaoProvider, databaseHelperProvider, tokenRefresherProvider, bim360RoomDbProvider, moshiProvider));
    this.syncCalloutsActionHandlerProvider = DoubleCheckProvider.wrap(app.sync.SettingsFactory.create(regionalForgeServiceProvider, offlineFilesDaoProvider, fileFolderRepositoryProvider, metadataRepositoryProvider));
    this.issueAttachmentSyncProvider = DoubleCheckProvider.wrap(app.sync.IssueAttachmentSyncFactory.create(projectSelectorProvider, databaseHelperProvider, orphanAttachmentCleanerProvider, issueLocalDataSourceProvider));
    this.checklistRequestsProvider = DoubleCheckProvider.wrap(app.sync.IssueDependencyFactory.create(dateUtilsProvider));
    this.longSubjectProvider = DoubleCheckProvider.wrap(() -> new app.subjects.LongSubject());
    // The sync-status, downloading-status, milestone-status and action subjects bound here feed
    // the checklist sync manager below and, in part, the checklist list presenter.
    this.syncStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.StateProvider.create());
    this.downloadingStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.EmptyModelProvider.create());
    this.mileLioSyncStatusSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject_Factory.create());
    this.actionSubjectProvider = DoubleCheckProvider.wrap(app.checklist.ReadOnlyProvider.create());
    // The checklist sync manager gathers nineteen providers, including the long, sync-status,
    // downloading-status, MileLio status and action subjects bound in the lines just above it.
    this.checklistSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.ChecklistSyncManagerFactory.create(regionalForgeServiceProvider, regionalOssClientProvider, regionalApiProviderProvider, databaseHelperProvider, issueAttachmentSyncProvider, networkStatusProvider, actionEventBusProvider, documentServiceProvider, checklistRequestsProvider, issueLocalDataSourceProvider, longSubjectProvider, syncStatusSubjectProvider, downloadingStatusSubjectProvider, mileLioSyncStatusSubjectProvider, settingsRepositoryProvider, geoRegionProvider, appContextProvider, checklistLocalDataSourceProvider, actionSubjectProvider));
    // Derivative service pair, built like the Forge pair but from ViewingArchiveServiceFactory and
    // its Emea variant.
    this.regionalDerivativeServiceProvider = DoubleCheckProvider.wrap(app.di.modules.RegionalDerivativeServiceFactory.create(appModuleParam, DoubleCheckProvider.wrap(app.di.modules.ViewingArchiveServiceFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), DoubleCheckProvider.wrap(app.di.modules.ViewingArchiveServiceEmeaFactory.create(appModuleParam, tokenRefresherProvider, userPreferencesProvider, contextProvider, settingsRepositoryProvider)), geoRegionProvider));
    // Unlike its neighbours, this is a lambda calling FilterHelperFactory.newInstance with
    // resolved values, so its eleven dependencies are fetched at the wrapped provider's first
    // get().
    this.downloadSyncManagerProvider = DoubleCheckProvider.wrap(() -> app.sync.FilterHelperFactory.newInstance(databaseHelperProvider.get(), offlineRecordRepositoryProvider.get(), networkStatusProvider.get(), pendingDownloadDaoProvider.get(), viewerFileStoreProvider.get(), appContextProvider.get(), tokenRefresherProvider.get(), geoRegionProvider.get(), settingsRepositoryProvider.get(), regionalOssClientProvider.get(), regionalDerivativeServiceProvider.get()));
    this.folderSyncHandlerProvider = DoubleCheckProvider.wrap(app.sync.FileSyncerFactory.create(projectSelectorProvider, metadataRepositoryProvider, databaseHelperProvider, networkStatusProvider));
    this.dailyLogLocalStoreProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.local.db.DailyLogLocalStore(databaseHelperProvider.get()));
    // ChecklistDataSourceProvider builds the checklist data source from seven providers, including
    // the daily log local store bound just above.
    this.checklistDataSourceProvider = DoubleCheckProvider.wrap(app.sync.ChecklistDataSourceProvider.create(regionalForgeServiceProvider, userPreferencesProvider, databaseHelperProvider, regionalApiProviderProvider, settingsRepositoryProvider, projectSyncRepositoryProvider, dailyLogLocalStoreProvider));
    this.lbsSyncHandlerProvider = DoubleCheckProvider.wrap(app.sync.SyncJobFactory.create(settingsRepositoryProvider, projectSelectorProvider, regionalForgeServiceProvider, databaseHelperProvider));
    // DailyLogSyncerProvider yields the daily log sync manager from twelve providers, including
    // componentRegistryProvider and the local store.
    this.dailyLogSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.DailyLogSyncerProvider.create(regionalForgeServiceProvider, databaseHelperProvider, regionalOssClientProvider, networkStatusProvider, projectSelectorProvider, actionEventBusProvider, componentRegistryProvider, regionalApiProviderProvider, settingsRepositoryProvider, dailyLogLocalStoreProvider, dateUtilsProvider, appContextProvider));
    this.rfiSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.RfiSyncManagerFactory.create(projectSelectorProvider, regionalApiProviderProvider, regionalOssClientProvider, regionalForgeServiceProvider, issueLocalDataSourceProvider, databaseHelperProvider, offlineFilesDaoProvider, documentServiceProvider, geoRegionProvider, actionEventBusProvider));
    this.selranexSyncActionProvider = DoubleCheckProvider.wrap(app.sync.SelranexSyncManagerProvider.create(regionalApiProviderProvider, databaseHelperProvider, networkStatusProvider, projectSyncRepositoryProvider, projectSelectorProvider));
    this.locationSyncHandlerProvider = DoubleCheckProvider.wrap(app.sync.CacheHelperFactory.create(regionalApiProviderProvider, databaseHelperProvider));
    this.calibrationActionHandlerProvider = DoubleCheckProvider.wrap(app.sync.CalibrationActionHandlerProvider.create(databaseHelperProvider, regionalApiProviderProvider));
    // ProjectMetadataSyncFactory produces the project sync manager, which needs
    // sessionUserSyncProvider. ActionDispatcher, project list and project sync presenters all take
    // it.
    this.projectSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.ProjectMetadataSyncFactory.create(projectSyncRepositoryProvider, databaseHelperProvider, sessionUserSyncProvider, regionalForgeServiceProvider, settingsRepositoryProvider, projectSelectorProvider));
    // The dispatcher takes the fourteen sync handlers built above in a fixed argument order,
    // followed by the sync actions repository. Every handler must be assigned before this call.
    this.actionDispatcherProvider = DoubleCheckProvider.wrap(app.sync.ActionDispatcherFactory.create(bribeRiaRepositoryProvider, markupActionHandlerProvider, syncCalloutsActionHandlerProvider, checklistSyncManagerProvider, downloadSyncManagerProvider, folderSyncHandlerProvider, checklistDataSourceProvider, lbsSyncHandlerProvider, dailyLogSyncManagerProvider, rfiSyncManagerProvider, selranexSyncActionProvider, locationSyncHandlerProvider, calibrationActionHandlerProvider, projectSyncManagerProvider, syncActionsRepositoryProvider));
    // SyncActionQueueProvider builds the queue from the helper alone. ActionQueueManager resolves
    // it next.
    this.syncActionQueueProvider = DoubleCheckProvider.wrap(app.sync.SyncActionQueueProvider.create(databaseHelperProvider));
    this.issueActionSyncMapperProvider = DoubleCheckProvider.wrap(app.issue.sync.IssueActionSyncMapperFactory.create(appContextProvider, issueLocalDataSourceProvider, dateUtilsProvider));
    // IssueDataSourceFactory yields the issue action queue manager, built from the result store
    // and sync mapper above. The issue actions presenter uses it too.
    this.issueActionQueueManagerProvider = DoubleCheckProvider.wrap(app.briberia.IssueDataSourceFactory.create(databaseHelperProvider, issueLocalDataSourceProvider, issueActionResultStoreProvider, issueActionSyncMapperProvider, projectSelectorProvider));
    // Its one provider is read twice by ActionQueueManager below, filling two constructor
    // parameters.
    this.passThroughActionHandlerProvider = DoubleCheckProvider.wrap(app.sync.PassThroughActionHandlerFactory.create());
    // Built by the module from context and settings. ActionQueueManager and
    // loginPresenter3Provider use the tracker.
    this.dataDogTrackerProvider = DoubleCheckProvider.wrap(app.di.modules.DataDogTrackerFactory.create(appModuleParam, contextProvider, settingsRepositoryProvider));
    // Assembled in a lambda from resolved values. passThroughActionHandlerProvider.get() fills two
    // slots, so both come from the same wrapped provider. Many later bindings take
    // actionQueueManagerProvider as an argument, so it has to come before them.
    this.actionQueueManagerProvider = DoubleCheckProvider.wrap(() -> new app.sync.ActionQueueManager(actionDispatcherProvider.get(), connectivityMonitorProvider.get(), networkStatusProvider.get(), settingsRepositoryProvider.get(), syncActionQueueProvider.get(), issueActionQueueManagerProvider.get(), passThroughActionHandlerProvider.get(), passThroughActionHandlerProvider.get(), syncActionsRepositoryProvider.get(), dataDogTrackerProvider.get()));
    // Wraps the queue manager. IssueSyncService, the viewer presenter and mainPagePresenter() take
    // this handler.
    this.actionRequestHandlerProvider = DoubleCheckProvider.wrap(app.sync.ActionRequestHandlerFactory.create(actionQueueManagerProvider));
    // IssueSyncService takes fifteen providers, including the request handler and queue manager
    // bound just above. Many issue, viewer and checklist presenters depend on it.
    this.issueSyncServiceProvider = DoubleCheckProvider.wrap(app.sync.IssueSyncServiceFactory.create(projectSelectorProvider, sessionUserSyncProvider, actionRequestHandlerProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, issueAttachmentSyncProvider, databaseHelperProvider, actionQueueManagerProvider, settingsRepositoryProvider, geoRegionProvider, issueEditorProvider, dateUtilsProvider, componentRegistryProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider));
    this.markupSaveStateProvider = DoubleCheckProvider.wrap(app.sync.MarkupSaveStateProvider.getInstance());
    this.markupEditStateProvider = DoubleCheckProvider.wrap(app.sync.MarkupEditStateProvider.getInstance());
    // NetworkStateProvider.getInstance() is the source of the IssueCreationStore here.
    // issueEditStateProvider is built from it on the next line.
    this.issueCreationStoreProvider = DoubleCheckProvider.wrap(app.state.NetworkStateProvider.getInstance());
    this.issueEditStateProvider = DoubleCheckProvider.wrap(app.sync.IssueEditStateFactory.create(issueCreationStoreProvider));
    // RfiSyncServiceFactory produces the RFI data repository from eight providers, among them the
    // session sync and the queue manager.
    this.rfiDataRepositoryProvider = DoubleCheckProvider.wrap(app.sync.RfiSyncServiceFactory.create(projectSelectorProvider, sessionUserSyncProvider, databaseHelperProvider, fileFolderRepositoryProvider, issueLocalDataSourceProvider, actionQueueManagerProvider, componentRegistryProvider, dateUtilsProvider));
    // Wrapped, so rfiPresenter() returns the same instance that ViewerState and AppStateManager
    // receive, not a new one per call.
    this.rfiPresenterProvider = DoubleCheckProvider.wrap(() -> new app.presenters.RfiPresenter(issueSyncServiceProvider.get(), projectSelectorProvider.get(), userPreferencesProvider.get(), issueEditStateProvider.get(), rfiDataRepositoryProvider.get()));
    // Also wrapped. It is passed to ViewerState, the checklist, issue and document presenters, so
    // they all share it.
    this.fieldIssuesPresenterProvider = DoubleCheckProvider.wrap(app.presenters.FieldIssuesPresenterFactory.create(issueSyncServiceProvider, projectSelectorProvider, userPreferencesProvider, issueEditStateProvider));
    this.modelPartSelectionHolderProvider = DoubleCheckProvider.wrap(app.state.ModelPartSelectionHolderProvider.getInstance());
    this.rfiFormViewModelProvider = DoubleCheckProvider.wrap(app.sync.SyncStateFactory.create(settingsRepositoryProvider, appContextProvider));
    // DocumentNavigationPresenterFactory builds from the metadata repository, connectivity monitor
    // and offline record repository. ViewerState takes it next.
    this.documentNavigationPresenterProvider = DoubleCheckProvider.wrap(app.sync.DocumentNavigationPresenterFactory.create(metadataRepositoryProvider, connectivityMonitorProvider, offlineRecordRepositoryProvider));
    // ViewerState collects ten earlier bindings, including two presenters. The many viewer, list
    // and filter presenters that follow take it, which is why it is bound this early.
    this.viewerStateProvider = DoubleCheckProvider.wrap(app.state.ViewerStateFactory.create(issueSyncServiceProvider, markupSaveStateProvider, markupEditStateProvider, issueEditStateProvider, rfiPresenterProvider, fieldIssuesPresenterProvider, modelPartSelectionHolderProvider, filterModelProvider, rfiFormViewModelProvider, documentNavigationPresenterProvider));
    // The first unscoped presenter: a plain lambda with no wrap, so every levelListPresenter()
    // call builds a new LevelListPresenter around the shared ViewerState and tracker.
    this.levelListPresenterProvider = () -> new levels.LevelListPresenter(viewerStateProvider.get(), viewerAnalyticsTrackerProvider.get());
    // LbsQueryServiceFactory builds from the helper, queue manager and project selector. The
    // location list next and several filter and tree presenters use it.
    this.lbsQueryServiceProvider = DoubleCheckProvider.wrap(app.sync.LbsQueryServiceFactory.create(databaseHelperProvider, actionQueueManagerProvider, projectSelectorProvider));
    this.lbsLocationListProvider = DoubleCheckProvider.wrap(app.data.repository.LbsLocationListFactory.create(lbsQueryServiceProvider, projectSelectorProvider));
    this.stringSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.StringSubject());
    this.modelPartEntityListSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.ModelPartEntityListSubject());
    this.intSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.IntSubject());
    this.modelPartCategoriesSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.ModelPartCategoriesSubject());
    // SelectionSourceFactory joins the four viewer subjects bound just above into the model-part
    // tree repository.
    this.modelPartTreeRepositoryProvider = DoubleCheckProvider.wrap(app.data.repository.SelectionSourceFactory.create(stringSubjectProvider, modelPartEntityListSubjectProvider, intSubjectProvider, modelPartCategoriesSubjectProvider));
    // The sheet loader needs ViewerState, the connectivity monitor and the tree repository. The
    // viewer, sheets, markup and RFI sheet resolver bindings take it.
    this.sheetLoaderProvider = DoubleCheckProvider.wrap(app.sheets.SheetLoaderFactory.create(viewerStateProvider, connectivityMonitorProvider, modelPartTreeRepositoryProvider));
    // DbTripleFactory produces the issue type repository from the helper, settings and issue data
    // source.
    this.issueTypeRepositoryProvider = DoubleCheckProvider.wrap(app.data.repository.DbTripleFactory.create(databaseHelperProvider, settingsRepositoryProvider, issueLocalDataSourceProvider));
    this.checklistStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.status.ChecklistStatusSubjectFactory.getInstance());
    this.markupFilterViewProvider = DoubleCheckProvider.wrap(markupfilter.MarkupFilterView::new);
    this.selranexRepositoryProvider = DoubleCheckProvider.wrap(app.sync.SelranexRepositoryProvider.create(databaseHelperProvider, actionQueueManagerProvider, projectSelectorProvider));
    this.filterDueDateRequestProvider = DoubleCheckProvider.wrap(app.filter.duedate.FilterDueDateRequestProvider.getInstance());
    this.assigneeRequestProvider = DoubleCheckProvider.wrap(() -> assignee2.AssigneeRequestFactory.newInstance());
    this.createdBySubjectProvider = DoubleCheckProvider.wrap(assignee2.CreatedBySubjectProvider.getInstance());
    this.userRequestProvider = DoubleCheckProvider.wrap(() -> new app.user.UserRequest());
    this.ownerSubjectProvider = DoubleCheckProvider.wrap(assignee2.OwnerSubjectProvider.getInstance());
    this.selranexSpecMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.ReportFactory.createReport());
    this.selranexPriorityMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.ServiceFactory.createService());
    this.selectableIssueSubTypeSubjectProvider = DoubleCheckProvider.wrap(() -> app.rootcause.SubjectFactory.createSubject());
    this.mileLioSelectionSubjectProvider = DoubleCheckProvider.wrap(checklist.filter.MileLioSelectionSubjectFactory.getInstance());
    this.listAttributeStreamProvider = DoubleCheckProvider.wrap(app.di6.ObjectProvider.getInstance());
    this.selectionSubjectsProvider = DoubleCheckProvider.wrap(app.issues.list.FilterStoreFactory.create());
    this.checklistCreatorProvider = DoubleCheckProvider.wrap(app.sync.ChecklistCreatorFactory.create(dateUtilsProvider, checklistLocalDataSourceProvider));
    // The checklist repository takes eighteen providers, including IssueSyncService, the last of
    // them. Checklist, filter and daily log presenters below depend on it.
    this.checklistRepositoryProvider = DoubleCheckProvider.wrap(app.sync.ChecklistRepositoryFactory.create(actionQueueManagerProvider, projectSelectorProvider, fileFolderRepositoryProvider, issueAttachmentSyncProvider, databaseHelperProvider, checklistRequestsProvider, dateUtilsProvider, offlineRecordRepositoryProvider, settingsRepositoryProvider, connectivityMonitorProvider, longSubjectProvider, checklistCreatorProvider, appContextProvider, issueEditorProvider, sessionUserSyncProvider, issueLocalDataSourceProvider, checklistLocalDataSourceProvider, issueSyncServiceProvider));
    this.checklistSignatureSubjectProvider = DoubleCheckProvider.wrap(checklist.filter.ChecklistSignatureSubjectFactory.getInstance());
    this.filterRequestProvider = DoubleCheckProvider.wrap(app.filter.createddate.FilterRequestProvider.create());
    this.mileLioStoreProvider = DoubleCheckProvider.wrap(app.sync.MileLioStoreProvider.getInstance());
    // ChecklistPresenterFactory produces the wrapped app.presenters.ChecklistPresenter, which the
    // checklist screens below take as checklistPresenterProvider.
    this.checklistPresenterProvider = DoubleCheckProvider.wrap(app.presenters.ChecklistPresenterFactory.create(checklistRepositoryProvider, projectSelectorProvider, userPreferencesProvider, mileLioStoreProvider));
    // Four checklist filter presenter providers follow. Three take the same twenty-nine providers
    // in the same order; the PresenterFactory one leaves out checklistPresenterProvider. None are
    // wrapped here, so any reuse of instances is decided by those factories.
    this.availableChecklistFilterPresenterProvider = checklist.filter.AvailableChecklistFilterPresenterProvider.create(checklistStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, listAttributeStreamProvider, lbsQueryServiceProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, checklistPresenterProvider, dateUtilsProvider);
    this.checklistFilterPresenterProvider = checklist.filter.AvailableChecklistFilterPresenterBaseProvider.create(checklistStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, listAttributeStreamProvider, lbsQueryServiceProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, checklistPresenterProvider, dateUtilsProvider);
    // An unscoped lambda, so each get() builds a new signatures presenter around the shared
    // signature subject and filter model.
    this.checklistSignaturesPresenterProvider = () -> new checklist.filter.ChecklistSignaturesPresenter(checklistSignatureSubjectProvider.get(), filterModelProvider.get());
    this.checklistStatusFilterPresenterProvider = checklist.filter.ScreenStateFactory.create(checklistStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, listAttributeStreamProvider, lbsQueryServiceProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, checklistPresenterProvider, dateUtilsProvider);
    this.checklistTemplatesPresenterProvider = () -> new checklist.filter.ChecklistTemplatesPresenter(mileLioSelectionSubjectProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get());
    this.checklistTemplatesFilterPresenterProvider = checklist.filter.PresenterFactory.create(checklistStatusSubjectProvider, filterDataProviderProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, selranexSpecMultiSelectionSubjectProvider, selranexPriorityMultiSelectionSubjectProvider, selectableIssueSubTypeSubjectProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, listAttributeStreamProvider, lbsQueryServiceProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider, dateUtilsProvider);
    // WidgetRepositoryFactory produces the wrapped SelranexListModel that the list, attachment and
    // manager presenters share.
    this.selranexListModelProvider = DoubleCheckProvider.wrap(dailylog.di.WidgetRepositoryFactory.create(projectSelectorProvider, selranexRepositoryProvider, userPreferencesProvider));
    this.selranexListPresenterProvider = () -> new selranex.list.SelranexListPresenter(projectSelectorProvider.get(), appContextProvider.get(), settingsRepositoryProvider.get(), selranexListModelProvider.get(), selranexRepositoryProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), viewerAnalyticsTrackerProvider.get());
    // FilterControllerFactory.newInstance builds the bread-crumb presenter anew on each get() from
    // the selection subjects and LBS query service.
    this.breadCrumbPresenterProvider = () -> app.issues.list.FilterControllerFactory.newInstance(selectionSubjectsProvider.get(), lbsQueryServiceProvider.get());
    this.doneClickedSubjectProvider = DoubleCheckProvider.wrap(app.di3.EmptyFactory.getInstance());
    this.searchTextSubjectProvider = DoubleCheckProvider.wrap(() -> new app.search.SearchTextSubject());
    this.checklistItemSignatureProvider = DoubleCheckProvider.wrap(() -> new app.issues.status.ChecklistItemSignature());
    // ProjectPresenterFactory yields the app.di3 search presenter from the selection subjects, the
    // done-click subject and the search text subject.
    this.searchPresenterProvider = app.di3.ProjectPresenterFactory.create(selectionSubjectsProvider, doneClickedSubjectProvider, searchTextSubjectProvider);
    // The LBS tree presenter shares the done-click and search text subjects with the search
    // presenter above, so both screens see the same subject instances.
    this.lbsTreePresenterProvider = () -> new app.di3.LbsTreePresenter(lbsLocationListProvider.get(), doneClickedSubjectProvider.get(), searchTextSubjectProvider.get(), listAttributeStreamProvider.get(), selectionSubjectsProvider.get());
    // Location2dRepositoryProvider builds from five providers, including the LBS query service.
    // Document location and storage presenters use it.
    this.location2dRepositoryProvider = DoubleCheckProvider.wrap(app.sync.Location2dRepositoryProvider.create(databaseHelperProvider, fileFolderRepositoryProvider, actionQueueManagerProvider, projectSelectorProvider, lbsQueryServiceProvider));
    this.documentLocationStateProvider = DoubleCheckProvider.wrap(() -> new app.documentlocation.DocumentLocationState(projectSelectorProvider.get(), location2dRepositoryProvider.get(), userPreferencesProvider.get()));
    this.lbsSelectionHolderFactoryProvider = DoubleCheckProvider.wrap(app.state.LbsSelectionHolderFactoryProvider.getInstance());
    this.drawerLockedSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject_Factory.create());
    // Unscoped: each get() builds a new DocumentLocationsPresenter over the shared
    // document-location state, LBS holder factory, location list and drawer subject.
    this.documentLocationsPresenterProvider = () -> new app.documentlocation.DocumentLocationsPresenter(appContextProvider.get(), documentLocationStateProvider.get(), lbsSelectionHolderFactoryProvider.get(), lbsLocationListProvider.get(), drawerLockedSubjectProvider.get());
    this.editRequestProvider = DoubleCheckProvider.wrap(app.ui.edit.EditRequestFactory.getInstance());
    // The three edit presenter factories below share one wrapped EditRequest provider, so all
    // three edit screens work on the same request object.
    this.requiredEditPresenterProvider = app.ui.edit.RequiredEditPresenterFactory.create(editRequestProvider);
    this.lengthEditPresenterProvider = app.ui.edit.LengthEditPresenterFactory.create(editRequestProvider);
    this.textEditPresenterProvider = app.ui.edit.TextEditPresenterFactory.create(editRequestProvider);
    this.issueDisplayHelperProvider = DoubleCheckProvider.wrap(app.issues.format.IssueDisplayHelper_Factory.create(dateUtilsProvider, appContextProvider));
    this.rfiDateRequestProvider = DoubleCheckProvider.wrap(() -> app.ui.picker.RfiDateRequestProvider.create());
    // PresenterProvider builds the date picker presenter from the display helper and the RFI date
    // request.
    this.datePickerPresenterProvider = app.ui.picker.PresenterProvider.create(issueDisplayHelperProvider, rfiDateRequestProvider);
    // ChecklistDetailsPresenterFactory takes eight providers, among them the checklist repository,
    // LBS bindings and session sync.
    this.checklistDetailsPresenterProvider = app.checklist.detail.ChecklistDetailsPresenterFactory.create(checklistRepositoryProvider, checklistPresenterProvider, settingsRepositoryProvider, lbsSelectionHolderFactoryProvider, assigneeListManagerProvider, lbsLocationListProvider, connectivityMonitorProvider, sessionUserSyncProvider);
    this.photoSelectedSubjectProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject());
    this.photoReviewPresenterProvider = DoubleCheckProvider.wrap(app.ui.popup.PhotoReviewPresenterFactory.getInstance());
    this.localeProviderProvider = DoubleCheckProvider.wrap(R.LocaleProviderFactory.create());
    this.checklistSignatureFlowStateManagerProvider = DoubleCheckProvider.wrap(() -> new app.checklist.signature.ChecklistSignatureFlowStateManager());
    this.booleanSubjectProvider = DoubleCheckProvider.wrap(app.checklist.BooleanSubjectProvider.create());
    this.signatureStateProvider = DoubleCheckProvider.wrap(app.checklist.ui.UpdateDataProvider.getInstance());
    // ChecklistFactory takes twenty-two providers for the checklist detail presenter, reaching
    // back to the field issues presenter, the signature flow manager, the checklist BooleanSubject
    // and the signature state.
    this.checklistDetailPresenterProvider = app.checklist.ui.ChecklistFactory.create(checklistRepositoryProvider, issueSyncServiceProvider, sessionUserSyncProvider, projectSelectorProvider, fieldIssuesPresenterProvider, checklistPresenterProvider, issueEditStateProvider, connectivityMonitorProvider, appContextProvider, assigneeListManagerProvider, issueEditorProvider, dateUtilsProvider, photoSelectedSubjectProvider, settingsRepositoryProvider, editRequestProvider, photoReviewPresenterProvider, localeProviderProvider, checklistSignatureFlowStateManagerProvider, booleanSubjectProvider, viewerAnalyticsTrackerProvider, signatureStateProvider, actionEventBusProvider);
    // The two result subjects bound in initialize are used here, so photo-source screens get the
    // same subjects as the rest of the app.
    this.photoSourcePresenterProvider = app.photos.PhotoSourcePresenterFactory.create(permissionResultSubjectProvider, activityResultSubjectProvider);
    this.fileOpenerProvider = DoubleCheckProvider.wrap(() -> new app.fileopen.FileOpener(photoSelectedSubjectProvider.get(), viewerStateProvider.get(), offlineRecordRepositoryProvider.get()));
    this.fileUrnResolverProvider = DoubleCheckProvider.wrap(app.sync.FileUrnResolverFactory.create(manifestBuilderProvider));
    this.tokenRefreshPresenterProvider = DoubleCheckProvider.wrap(tokenrefresh.TokenRefreshPresenter_Factory.create(tokenRefresherProvider));
    // The image loader takes the token refresh presenter and the OSS client among its six
    // providers.
    this.imageLoaderProvider = DoubleCheckProvider.wrap(app.util.ImageLoaderFactory.create(appContextProvider, fileUrnResolverProvider, geoRegionProvider, settingsRepositoryProvider, tokenRefreshPresenterProvider, regionalOssClientProvider));
    // Yields app.checklist.ui.ChecklistPresenter from the checklist repository and app context.
    // checklistPresenter() returns it.
    this.checklistPresenter2Provider = app.checklist.ui.ChecklistPresenterProvider.create(checklistRepositoryProvider, appContextProvider);
    this.storageScreenStoreProvider = DoubleCheckProvider.wrap(app.state.ModeCacheProvider.getInstance());
    // MarkupSyncManagerFactory takes eight providers, including the markup entity factory and file
    // downloader. The offline download manager and several markup presenters use it.
    this.markupSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.MarkupSyncManagerFactory.create(projectSelectorProvider, databaseHelperProvider, markupLocalDataSourceProvider, actionQueueManagerProvider, sessionUserSyncProvider, dateUtilsProvider, markupEntityFactoryProvider, markupFileDownloaderProvider));
    this.fileSyncManagerProvider = DoubleCheckProvider.wrap(app.sync.CalloutRepositoryFactory.create(actionQueueManagerProvider, projectSelectorProvider, fileFolderRepositoryProvider));
    // The offline download manager is built from fourteen providers, including the markup and file
    // sync managers bound just before it. DataMigrator, the login presenter and several storage
    // presenters take it later.
    this.offlineDownloadManagerProvider = DoubleCheckProvider.wrap(app.sync.OfflineDownloadManagerFactory.create(appContextProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, pendingDownloadDaoProvider, offlineRecordRepositoryProvider, actionQueueManagerProvider, settingsRepositoryProvider, issueSyncServiceProvider, markupSyncManagerProvider, fileSyncManagerProvider, mainPageItemsProviderProvider, folderUrnSubjectProvider, rfiDataRepositoryProvider));
    this.fileSelectionRequestProvider = DoubleCheckProvider.wrap(app.provider.ProviderFactory.getInstance());
    this.storageViewFormatSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject_Factory.create());
    this.storageSortTypeSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject_Factory.create());
    // CompositeModelFactory takes eighteen providers for the add-attachments presenter. Most of
    // them recur, in a similar order, in the document-attachment, downloads and document-location
    // presenters below.
    this.checklistAddAttachmentsPresenterProvider = app.checklist.CompositeModelFactory.create(offlineRecordRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, location2dRepositoryProvider, fileSelectionRequestProvider, viewerAnalyticsTrackerProvider, checklistRepositoryProvider, checklistPresenterProvider, appContextProvider, storageViewFormatSubjectProvider, storageSortTypeSubjectProvider);
    // viewerAnalyticsTrackerProvider is passed twice in a row, so both of those parameters get the
    // same provider.
    this.checklistFilesPresenterProvider = app.checklist.files.ProviderFactory.create(checklistRepositoryProvider, appContextProvider, connectivityMonitorProvider, offlineDownloadManagerProvider, offlineRecordRepositoryProvider, settingsRepositoryProvider, viewerAnalyticsTrackerProvider, viewerAnalyticsTrackerProvider, checklistPresenterProvider, localeProviderProvider);
    this.checklistListTabSubjectProvider = DoubleCheckProvider.wrap(() -> new app.checklist2.ChecklistListTabSubject());
    // ChecklistDetailPresenterFactory takes fourteen providers, including the checklist list tab
    // subject bound just above.
    this.checklistDetailPresenter2Provider = app.checklist.presenter.ChecklistDetailPresenterFactory.create(checklistRepositoryProvider, checklistPresenterProvider, lbsSelectionHolderFactoryProvider, rfiDateRequestProvider, assigneeRequestProvider, assigneeListManagerProvider, settingsRepositoryProvider, viewerAnalyticsTrackerProvider, dateUtilsProvider, photoReviewPresenterProvider, booleanSubjectProvider, appContextProvider, issueSyncServiceProvider, checklistListTabSubjectProvider);
    this.checklistStatusPresenterProvider = () -> new app.checklist.status.ChecklistStatusPresenter(checklistStatusSubjectProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
    this.checklistSignaturePresenterProvider = () -> new app.checklist.signature.ChecklistSignaturePresenter(checklistPresenterProvider.get(), checklistSignatureFlowStateManagerProvider.get(), signatureStateProvider.get(), appContextProvider.get());
    this.checklistActionSubjectProvider = DoubleCheckProvider.wrap(app.checklist.ModelProvider.create());
    // The menu presenter is wrapped, while ChecklistMainPresenter on the next line is rebuilt on
    // each get(). Both read the same wrapped action and tab subjects.
    this.checklistMenuPresenterProvider = DoubleCheckProvider.wrap(() -> new app.checklist2.ChecklistMenuPresenter(checklistActionSubjectProvider.get(), checklistListTabSubjectProvider.get(), checklistPresenterProvider.get()));
    this.checklistMainPresenterProvider = () -> new app.checklist2.ChecklistMainPresenter(projectSelectorProvider.get(), checklistActionSubjectProvider.get(), checklistListTabSubjectProvider.get(), checklistRepositoryProvider.get(), checklistPresenterProvider.get(), actionEventBusProvider.get(), settingsRepositoryProvider.get());
    this.publishedBooleanSubjectProvider = DoubleCheckProvider.wrap(app.modal.PublishedBooleanSubjectProvider.getInstance());
    // Unscoped: each get() resolves eighteen dependencies and builds a new ChecklistListPresenter.
    this.checklistListPresenterProvider = () -> new app.checklist2.ChecklistListPresenter(checklistRepositoryProvider.get(), checklistPresenterProvider.get(), projectSelectorProvider.get(), connectivityMonitorProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), assigneeListManagerProvider.get(), lbsLocationListProvider.get(), appContextProvider.get(), settingsRepositoryProvider.get(), actionEventBusProvider.get(), publishedBooleanSubjectProvider.get(), checklistSignatureSubjectProvider.get(), viewerAnalyticsTrackerProvider.get(), syncStatusSubjectProvider.get(), downloadingStatusSubjectProvider.get(), checklistListTabSubjectProvider.get(), checklistActionSubjectProvider.get());
    this.selranexAttachmentPresenterProvider = () -> new app.selranex.details.SelranexAttachmentPresenter(selranexListModelProvider.get(), selranexRepositoryProvider.get(), databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), offlineRecordRepositoryProvider.get(), viewerAnalyticsTrackerProvider.get(), connectivityMonitorProvider.get());
    this.basePresenterFactoryProvider = DoubleCheckProvider.wrap(() -> new app.base.BasePresenterFactory());
    this.folderSelectorProvider = DoubleCheckProvider.wrap(() -> new app.selection.FolderSelector());
    // FolderBrowsePresenterFactory takes the project selector and the wrapped FolderSelector,
    // which folderSelector() also returns.
    this.folderBrowsePresenterProvider = app.folders.browse.FolderBrowsePresenterFactory.create(projectSelectorProvider, folderSelectorProvider);
    // StorageModuleFactory yields the document attachment presenter from seventeen providers, with
    // fieldIssuesPresenterProvider where the checklist variant has checklistRepositoryProvider.
    this.documentAttachmentPresenterProvider = app.document.StorageModuleFactory.create(offlineRecordRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, location2dRepositoryProvider, fileSelectionRequestProvider, viewerAnalyticsTrackerProvider, fieldIssuesPresenterProvider, appContextProvider, storageViewFormatSubjectProvider, storageSortTypeSubjectProvider);
    // IssueStatusPresenter_Factory.getInstance() supplies the wrapped status adapter. The
    // presenter itself is the unscoped lambda on the next line.
    this.issueStatusAdapterProvider = DoubleCheckProvider.wrap(app.issues.status2.IssueStatusPresenter_Factory.getInstance());
    this.issueStatusPresenterProvider = () -> new app.issues.status2.IssueStatusPresenter(issueStatusAdapterProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
    // MeasureStoreFactory builds the wrapped measure state store from settings. Viewer,
    // calibration, measurement and settings presenters share it.
    this.measureStateStoreProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.measure.MeasureStoreFactory.create(settingsRepositoryProvider));
    // markupStateProvider and flowStateManagerProvider are assigned further down, so they are
    // passed as lambdas that read the fields on each call. Passing the fields themselves here
    // would hand the factory null.
    this.issueViewerPresenterProvider = app.viewer.IssueViewerPresenterProvider.create(viewerStateProvider, issueCreationStoreProvider, issueEditStateProvider, issueEditorProvider, markupSaveStateProvider, markupEditStateProvider, measureStateStoreProvider, documentNavigationPresenterProvider, geoRegionProvider, markupEntityFactoryProvider, () -> markupStateProvider.get(), appContextProvider, filterDataProviderProvider, modelPartTreeRepositoryProvider, stringSubjectProvider, modelPartEntityListSubjectProvider, intSubjectProvider, modelPartCategoriesSubjectProvider, modelPartSelectionHolderProvider, () -> flowStateManagerProvider.get(), issueSyncServiceProvider, fieldIssuesPresenterProvider);
    this.markupPermissionCheckerProvider = DoubleCheckProvider.wrap(app.sync.MarkupPermissionCheckerFactory.create(projectSelectorProvider, sessionUserSyncProvider));
    this.booleanSubject2Provider = DoubleCheckProvider.wrap(app.state.BooleanSubjectProvider.getInstance());
    this.calibrationDataRepositoryProvider = DoubleCheckProvider.wrap(app.sync.SyncRecordFactory.create(databaseHelperProvider, actionQueueManagerProvider));
    this.documentSourceStoreProvider = DoubleCheckProvider.wrap(app.state.SelectionStateProvider.getInstance());
    // ViewerStateProvider.create yields the ViewerPresenter from thirty-six providers. The four
    // bound just above it (permission checker, app.state BooleanSubject, calibration repository,
    // document source store) exist mainly to be assigned before this call.
    this.viewerPresenterProvider = app.viewer.ViewerStateProvider.create(metadataRepositoryProvider, offlineRecordRepositoryProvider, fileSyncManagerProvider, issueSyncServiceProvider, markupSyncManagerProvider, viewerStateProvider, rfiPresenterProvider, fieldIssuesPresenterProvider, markupSaveStateProvider, markupEditStateProvider, settingsRepositoryProvider, mainPageItemsProviderProvider, viewerAnalyticsTrackerProvider, actionEventBusProvider, connectivityMonitorProvider, issueEditStateProvider, measureStateStoreProvider, filterModelProvider, filterDataProviderProvider, geoRegionProvider, modelPartTreeRepositoryProvider, documentNavigationPresenterProvider, markupPermissionCheckerProvider, actionRequestHandlerProvider, projectSelectorProvider, sheetLoaderProvider, photoSelectedSubjectProvider, booleanSubject2Provider, localeProviderProvider, rfiDataRepositoryProvider, issueCreationStoreProvider, rfiFormViewModelProvider, calibrationDataRepositoryProvider, documentSourceStoreProvider, issueEditorProvider, fileOpenerProvider);
    this.photoSourceSubjectProvider = DoubleCheckProvider.wrap(() -> new app.photos.PhotoSourceSubject());
    // RfiScreenNavigator_Factory builds from the app context, the assignee manager and the photo
    // source subject bound just above.
    this.rfiScreenNavigatorProvider = DoubleCheckProvider.wrap(welvatec.RfiScreenNavigator_Factory.create(appContextProvider, assigneeListManagerProvider, photoSourceSubjectProvider));
    this.sidebarPresenterProvider = () -> new app.viewer.sidebar.SidebarPresenter(viewerStateProvider.get(), issueEditStateProvider.get(), modelPartSelectionHolderProvider.get());
    this.selranexStatusMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.SessionFactory.newInstance());
    this.selranexStatusMultiSelectionPresenterProvider = () -> new app.di4.SelranexStatusMultiSelectionPresenter(selranexStatusMultiSelectionSubjectProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
    this.selranexPriorityPresenterProvider = () -> new app.di4.SelranexPriorityPresenter(selranexPriorityMultiSelectionSubjectProvider.get(), filterModelProvider.get());
    this.selranexSpecPresenterProvider = () -> new app.di4.SelranexSpecPresenter(selranexSpecMultiSelectionSubjectProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), selranexRepositoryProvider.get());
    // DataMigrator resolves fourteen dependencies on its first get(), among them the offline
    // download manager. progressPresenter, mainActivityPresenter, mainPagePresenter and
    // SyncService injection reach it.
    this.dataMigratorProvider = DoubleCheckProvider.wrap(() -> new app.migration.DataMigrator(databaseHelperProvider.get(), markupLocalDataSourceProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), pendingDownloadDaoProvider.get(), databaseMigrationsProvider.get(), settingsRepositoryProvider.get(), filterDataProviderProvider.get(), appContextProvider.get(), userPreferencesProvider.get(), offlineRecordRepositoryProvider.get(), offlineDownloadManagerProvider.get(), checklistLocalDataSourceProvider.get(), dailyLogLocalStoreProvider.get()));
    // ProgressPresenterFactory takes only the migrator provider, leaving the timing of get() to
    // that factory.
    this.progressPresenterProvider = app.progress.ProgressPresenterFactory.create(dataMigratorProvider);
    this.propertiesPresenterProvider = () -> new app.modelproperties.PropertiesPresenter(modelPartTreeRepositoryProvider.get(), modelPartSelectionHolderProvider.get(), appContextProvider.get());
    this.searchResetPresenterProvider = () -> new app.search.category.SearchResetPresenter(searchTextSubjectProvider.get(), listAttributeStreamProvider.get());
    this.syncActionsSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> new app.discard.SyncActionsSelectionSubject());
    this.syncOverviewPresenterProvider = () -> new app.discard.SyncOverviewPresenter(syncActionsSelectionSubjectProvider.get());
    this.dailyLogRequestBuilderProvider = DoubleCheckProvider.wrap(app.sync.DailyLogRequestBuilderFactory.create(dateUtilsProvider));
    // MarkupRepositoryFactory produces the daily log repository here, from nine providers
    // including the request builder just above.
    this.dailyLogRepositoryProvider = DoubleCheckProvider.wrap(app.sync.MarkupRepositoryFactory.create(projectSelectorProvider, actionQueueManagerProvider, databaseHelperProvider, dailyLogRequestBuilderProvider, componentRegistryProvider, settingsRepositoryProvider, orphanAttachmentCleanerProvider, dailyLogLocalStoreProvider, dateUtilsProvider));
    // Wrapped, so dailyLogPresenter() and every daily log screen that takes this provider share
    // one DailyLogPresenter.
    this.dailyLogPresenterProvider = DoubleCheckProvider.wrap(app.presenters.DailyLogPresenterFactory.create(projectSelectorProvider, userPreferencesProvider, dailyLogRepositoryProvider, dateUtilsProvider, settingsRepositoryProvider));
    this.laborWidgetPresenterProvider = app.dailylog2.LaborWidgetPresenterFactory.create(dailyLogRepositoryProvider, dailyLogPresenterProvider, settingsRepositoryProvider, connectivityMonitorProvider, sessionUserSyncProvider, assigneeListManagerProvider, dateUtilsProvider, assigneeRequestProvider);
    this.lbsBrowsePresenterProvider = () -> new app.lbs.browse.LbsBrowsePresenter(lbsSelectionHolderFactoryProvider.get(), lbsLocationListProvider.get(), projectSelectorProvider.get(), lbsQueryServiceProvider.get());
    this.lbsPresenterProvider = () -> new app.lbs.picker.LbsPresenter(lbsSelectionHolderFactoryProvider.get(), lbsLocationListProvider.get(), lbsSyncHandlerProvider.get(), projectSelectorProvider.get());
    this.brisaLixModelProvider = DoubleCheckProvider.wrap(app.rfi.status.BrisaLixModelFactory.getInstance());
    this.brisaLixPresenterProvider = () -> new app.rfi.status.BrisaLixPresenter(brisaLixModelProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
    this.unitRequestsProvider = DoubleCheckProvider.wrap(() -> new units.UnitRequests());
    this.selectionModeSubjectProvider = DoubleCheckProvider.wrap(() -> app.injection.ProviderFactory.create());
    // SettingsPresenter_Factory.newInstance is called with resolved values on every get(), so each
    // call builds a new settings presenter.
    this.settingsPresenterProvider = () -> app.settings.SettingsPresenter_Factory.newInstance(viewerAnalyticsTrackerProvider.get(), settingsRepositoryProvider.get(), unitRequestsProvider.get(), selectionModeSubjectProvider.get(), appContextProvider.get(), measureStateStoreProvider.get());
    this.syncActionQueueWatcherProvider = DoubleCheckProvider.wrap(app.sync.SyncActionQueueWatcherProvider.create(actionQueueManagerProvider));
    this.selectedValueStoreProvider = DoubleCheckProvider.wrap(app.state.SelectedValueStoreProvider.getInstance());
    this.projectSyncStoreProvider = DoubleCheckProvider.wrap(app.state.BridgeProvider.getInstance());
    this.projectListPresenterProvider = app.project.list.ProjectListPresenterFactory.create(projectSelectorProvider, syncActionQueueWatcherProvider, selectedValueStoreProvider, projectSyncStoreProvider, projectSyncManagerProvider, settingsRepositoryProvider, connectivityMonitorProvider, filterDataProviderProvider);
    // The two markup presenter factories on this line and the next take the same two providers but
    // produce types from different packages.
    this.markupPresenterProvider = app.markup.ui.MarkupPresenter_Factory.create(appContextProvider, photoReviewPresenterProvider);
    this.markupPresenter2Provider = app.markup.MarkupPresenter_Factory.create(appContextProvider, photoReviewPresenterProvider);
    this.noOpSyncListenerProvider = DoubleCheckProvider.wrap(() -> new app.discard.NoOpSyncListener());
    this.noOpListenerProvider = DoubleCheckProvider.wrap(app.di.PresenterProvider.getInstance());
    // AppStateManager collects the storage store, five presenter-level bindings, ViewerState and
    // two no-op listeners. AppStatePresenter, the login presenters and OptionsMenuHost take it.
    this.appStateManagerProvider = DoubleCheckProvider.wrap(app.state.AppStateManagerFactory.create(settingsRepositoryProvider, storageScreenStoreProvider, fieldIssuesPresenterProvider, rfiPresenterProvider, checklistPresenterProvider, dailyLogPresenterProvider, selranexListModelProvider, viewerStateProvider, noOpSyncListenerProvider, noOpListenerProvider));
    this.appStatePresenterProvider = app.session.AppStatePresenterFactory.create(projectSelectorProvider, syncActionQueueWatcherProvider, viewerAnalyticsTrackerProvider, userPreferencesProvider, settingsRepositoryProvider, lbsQueryServiceProvider, location2dRepositoryProvider, sessionUserSyncProvider, booleanSubject2Provider, appContextProvider, appStateManagerProvider, checklistRepositoryProvider, connectivityMonitorProvider);
    this.checklistPresenter3Provider = app.checklist3.ChecklistPresenterFactory.create(checklistPresenterProvider, issueSyncServiceProvider, connectivityMonitorProvider, appContextProvider, settingsRepositoryProvider, projectSelectorProvider, mileLioStoreProvider, issueEditStateProvider, actionEventBusProvider, filterModelProvider, filterDataProviderProvider, checklistRepositoryProvider, drawerLockedSubjectProvider, activityResultSubjectProvider, viewerStateProvider, fieldIssuesPresenterProvider, checklistSignatureFlowStateManagerProvider, signatureStateProvider, checklistActionSubjectProvider, actionSubjectProvider);
    this.assigneeDialogPresenterProvider = () -> new app.assignee.dialog.AssigneeDialogPresenter(dailyLogPresenterProvider.get());
    this.loginPresenterProvider = app.login.ui.LoginPresenterFactory.create(sessionUserSyncProvider, connectivityMonitorProvider, viewerAnalyticsTrackerProvider, settingsRepositoryProvider, appContextProvider, crashReportingInitializerProvider, geoRegionProvider, dateUtilsProvider);
    // Resolves ten dependencies, including the issue, checklist, RFI and daily log repositories,
    // on its first get().
    this.failedActionDiscarderProvider = DoubleCheckProvider.wrap(() -> new app.discard.FailedActionDiscarder(databaseHelperProvider.get(), issueLocalDataSourceProvider.get(), dailyLogLocalStoreProvider.get(), projectSelectorProvider.get(), actionQueueManagerProvider.get(), issueSyncServiceProvider.get(), checklistRepositoryProvider.get(), rfiDataRepositoryProvider.get(), dailyLogRepositoryProvider.get(), sessionUserSyncProvider.get()));
    this.actionsReviewSyncPresenterProvider = () -> new app.sync.actionsreview2.ActionsReviewSyncPresenter(syncActionsRepositoryProvider.get(), projectSelectorProvider.get(), appContextProvider.get(), mainPageItemsProviderProvider.get(), failedActionDiscarderProvider.get(), syncActionsSelectionSubjectProvider.get(), settingsRepositoryProvider.get());
    this.dailyLogListPresenterProvider = () -> new app.dailylog.DailyLogListPresenter(dailyLogRepositoryProvider.get(), dailyLogPresenterProvider.get(), connectivityMonitorProvider.get(), assigneeListManagerProvider.get(), projectSelectorProvider.get(), publishedBooleanSubjectProvider.get(), actionEventBusProvider.get(), settingsRepositoryProvider.get(), sessionUserSyncProvider.get(), dateUtilsProvider.get(), componentRegistryProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get());
    this.dailyLogDetailPresenterProvider = app.dailylog.presenter.DailyLogPresenter_Factory.create(dailyLogRepositoryProvider, dailyLogPresenterProvider, projectSelectorProvider, connectivityMonitorProvider, photoSelectedSubjectProvider, appContextProvider, assigneeListManagerProvider, dateUtilsProvider, publishedBooleanSubjectProvider, settingsRepositoryProvider, sessionUserSyncProvider, photoReviewPresenterProvider, viewerAnalyticsTrackerProvider, actionEventBusProvider);
    this.dailyLogStatusSubjectProvider = DoubleCheckProvider.wrap(app.dailylog.selection.ComponentProvider.getInstance());
    this.dailyLogStatusMultiSelectionPresenterProvider = () -> new app.dailylog.selection.DailyLogStatusMultiSelectionPresenter(dailyLogStatusSubjectProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
    this.webPagePresenterProvider = () -> new app.webpage.WebPagePresenter(connectivityMonitorProvider.get());
    this.calibrationPresenterProvider = app.calibration.CalibrationPresenterFactory.create(measureStateStoreProvider, unitRequestsProvider, appContextProvider);
    this.downloadsPresenterProvider = app.folder.DownloadsPresenterFactory.create(offlineRecordRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, viewerAnalyticsTrackerProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, appContextProvider, storageViewFormatSubjectProvider, storageSortTypeSubjectProvider);
    this.itemListPresenterProvider = app.folder.ItemListPresenterFactory.create(metadataRepositoryProvider, projectSelectorProvider, offlineRecordRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider);
    this.selranexTypeSubjectProvider = DoubleCheckProvider.wrap(() -> new selranex.type.SelranexTypeSubject());
    // Unscoped: fourteen dependencies are resolved per get(). The SelranexTypeSubject bound just
    // above is shared with bribeRiaStatusPresenter().
    this.bribeRiaPresenter2Provider = () -> new app.issue.detail.BribeRiaPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), connectivityMonitorProvider.get(), photoReviewPresenterProvider.get(), assigneeRequestProvider.get(), photoSourceSubjectProvider.get(), viewerStateProvider.get(), editRequestProvider.get(), appContextProvider.get(), listAttributeStreamProvider.get(), settingsRepositoryProvider.get(), selranexTypeSubjectProvider.get(), fileFolderRepositoryProvider.get(), lbsLocationListProvider.get());
    this.bribeRiaRootCauseCacheProvider = DoubleCheckProvider.wrap(app.data.repository.BribeRiaRootCauseCacheFactory.create(databaseHelperProvider, settingsRepositoryProvider, issueLocalDataSourceProvider));
    this.customAttributeRepositoryProvider = DoubleCheckProvider.wrap(app.sync.MarkupDaoFactory.create(databaseHelperProvider));
    this.issueDetailsStoreProvider = DoubleCheckProvider.wrap(() -> new app.issue.details.IssueDetailsStore());
    this.assigneeRequest2Provider = DoubleCheckProvider.wrap(rfi.assignee.AssigneeRequestFactory.getInstance());
    this.rootCauseResultRequestProvider = DoubleCheckProvider.wrap(issue.rootcause.RootCauseResultRequestFactory.getInstance());
    // app.issue.edit.IssuePresenterFactory produces the edit presenter from thirty-one providers.
    // Unlike most screen presenters here, it is wrapped, so bribeRiaEditPresenter() keeps
    // returning one instance.
    this.bribeRiaEditPresenterProvider = DoubleCheckProvider.wrap(app.issue.edit.IssuePresenterFactory.create(appContextProvider, assigneeListManagerProvider, fileFolderRepositoryProvider, issueSyncServiceProvider, filterDataProviderProvider, issueEditStateProvider, issueDisplayHelperProvider, issueEditorProvider, dateUtilsProvider, assigneeRequestProvider, rfiDateRequestProvider, sessionUserSyncProvider, settingsRepositoryProvider, bribeRiaRootCauseCacheProvider, lbsLocationListProvider, lbsSelectionHolderFactoryProvider, customAttributeRepositoryProvider, photoReviewPresenterProvider, activityResultSubjectProvider, booleanSubject2Provider, issueCreationStoreProvider, viewerStateProvider, issueDetailsStoreProvider, assigneeRequest2Provider, rootCauseResultRequestProvider, photoSelectedSubjectProvider, editRequestProvider, listAttributeStreamProvider, projectSelectorProvider, offlineRecordRepositoryProvider, databaseHelperProvider));
    this.bribeRiaListPresenterProvider = app.issue.fieldview.BribeRiaListPresenter_Factory.create(issueSyncServiceProvider, fieldIssuesPresenterProvider, documentServiceProvider, assigneeListManagerProvider, settingsRepositoryProvider, filterModelProvider, filterDataProviderProvider, issueEditStateProvider, projectSelectorProvider, appContextProvider, connectivityMonitorProvider, checklistPresenterProvider, publishedBooleanSubjectProvider, activityResultSubjectProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, viewerStateProvider);
    this.bribeRiaCommentsPresenterProvider = () -> new app.issue.comments.BribeRiaCommentsPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), connectivityMonitorProvider.get(), assigneeListManagerProvider.get(), appContextProvider.get(), photoSourceSubjectProvider.get(), settingsRepositoryProvider.get());
    // app.issue.di.IssuePresenterFactory, a different class from the one above, yields a
    // j4.ProjectSyncPresenter provider. projectSyncPresenter2Provider below builds the same type
    // directly, with the two arguments in the other order.
    this.projectSyncPresenterProvider = app.issue.di.IssuePresenterFactory.create(projectSyncManagerProvider, projectSyncStoreProvider);
    this.syncStatusPresenterProvider = () -> new app.velnevik.SyncStatusPresenter(syncActionsRepositoryProvider.get(), projectSelectorProvider.get(), appContextProvider.get(), mainPageItemsProviderProvider.get(), dateUtilsProvider.get());
    this.sheetsPresenterProvider = app.sheets.SheetsPresenter_Factory.create(offlineRecordRepositoryProvider, viewerStateProvider, sheetLoaderProvider, viewerAnalyticsTrackerProvider);
    this.documentLocationNavigationPresenterProvider = app.di.factories.StorageListFactory.create(offlineRecordRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, viewerAnalyticsTrackerProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, appContextProvider, storageViewFormatSubjectProvider, storageSortTypeSubjectProvider, fileOpenerProvider, lbsSelectionHolderFactoryProvider);
    this.documentLocationsPresenter2Provider = app.di.factories.ControllerFactory.create(metadataRepositoryProvider, projectSelectorProvider, offlineRecordRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider, location2dRepositoryProvider);
    this.debugMenuPresenterProvider = () -> new app.di.DebugMenuPresenter(projectSelectorProvider.get(), checklistLocalDataSourceProvider.get(), connectionSettingsProvider.get(), settingsRepositoryProvider.get());
    this.toggleStateSubjectProvider = DoubleCheckProvider.wrap(app.photos.ToggleStateSubjectProvider.getInstance());
    this.photoEditPresenterProvider = () -> new app.photos.PhotoEditPresenter(toggleStateSubjectProvider.get(), assigneeListManagerProvider.get(), settingsRepositoryProvider.get(), dateUtilsProvider.get());
    this.issueGalleryPresenterProvider = app.photos.IssueGalleryPresenterFactory.create(issueSyncServiceProvider, rfiDataRepositoryProvider, photoSelectedSubjectProvider, connectivityMonitorProvider, actionEventBusProvider, settingsRepositoryProvider, issueEditorProvider, sessionUserSyncProvider, markupPermissionCheckerProvider);
    this.filterListPresenterProvider = app.filter.ui.FilterListPresenter_Factory.create(filterModelProvider);
    this.filterDueDatePresenterProvider = () -> new app.filter.duedate.FilterDueDatePresenter(filterDueDateRequestProvider.get(), appContextProvider.get(), filterModelProvider.get());
    this.createdDatePresenterProvider = () -> new app.filter.createddate.CreatedDatePresenter(filterRequestProvider.get(), appContextProvider.get(), filterModelProvider.get(), dateUtilsProvider.get(), settingsRepositoryProvider.get());
    this.nestedSelectionSearchPresenterProvider = () -> new app.injection.fields.NestedSelectionSearchPresenter(searchTextSubjectProvider.get(), listAttributeStreamProvider.get());
    this.bribeRiaActionsDataProviderProvider = DoubleCheckProvider.wrap(briberia.actions.IssuePresenterFactory.create(databaseHelperProvider, issueLocalDataSourceProvider, issueActionSyncMapperProvider, sessionUserSyncProvider));
    // IssueListPresenterFactory takes the actions data provider, result store, discarder, sync
    // mapper and issue queue manager, all bound above.
    this.bribeRiaActionsPresenterProvider = briberia.actions.IssueListPresenterFactory.create(bribeRiaActionsDataProviderProvider, issueActionResultStoreProvider, failedActionDiscarderProvider, issueActionSyncMapperProvider, issueActionQueueManagerProvider);
    // A lambda over the selection holder, wrapped so the part presenter below gets one selection
    // object.
    this.modelPartSelectionFactoryProvider = DoubleCheckProvider.wrap(() -> app.state.ModelPartSelectionFactoryProvider.createSelection(modelPartSelectionHolderProvider.get()));
    this.partPresenterProvider = () -> new modelpart.PartPresenter(modelPartTreeRepositoryProvider.get(), modelPartSelectionFactoryProvider.get());
    this.assigneePickerPresenterProvider = () -> new assignee2.AssigneePickerPresenter(searchTextSubjectProvider.get());
    this.ownerListPresenterProvider = () -> new assignee2.OwnerListPresenter(ownerSubjectProvider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), searchTextSubjectProvider.get());
    this.createdByListPresenterProvider = () -> new assignee2.CreatedByListPresenter(createdBySubjectProvider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), searchTextSubjectProvider.get());
    this.searchPresenter2Provider = () -> new rfi.assignee.SearchPresenter(searchTextSubjectProvider.get());
    // The diamond takes SearchQueryListener from the field's declared type.
    this.searchQueryPresenterProvider = () -> new app.search.SearchPresenter<>(searchTextSubjectProvider.get());
    this.searchFilterPresenterProvider = () -> new app.search.SearchFilterPresenter(userRequestProvider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), searchTextSubjectProvider.get());
    this.assigneeListPresenterProvider = () -> new rfi.assignee.AssigneeListPresenter(assigneeRequest2Provider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), searchTextSubjectProvider.get());
    this.markupPresenter3Provider = markup.MarkupPresenterFactory.create(markupSyncManagerProvider, offlineRecordRepositoryProvider, viewerStateProvider, viewerAnalyticsTrackerProvider, sheetLoaderProvider, connectivityMonitorProvider, settingsRepositoryProvider, appContextProvider, filterDataProviderProvider, filterModelProvider);
    this.currentFolderSubjectProvider = DoubleCheckProvider.wrap(() -> new browse.CurrentFolderSubject());
    this.searchSyncPresenterProvider = () -> new storage.search.SearchSyncPresenter(searchTextSubjectProvider.get(), currentFolderSubjectProvider.get(), projectSelectorProvider.get());
    this.loginPresenter2Provider = login.LoginPresenterFactory.create(userPreferencesProvider);
    this.noteAttachmentPresenterProvider = dailylog.attachment.ui.NoteAttachmentPresenterFactory.create(dailyLogRepositoryProvider, dailyLogPresenterProvider, connectivityMonitorProvider, sessionUserSyncProvider, photoReviewPresenterProvider, assigneeListManagerProvider, photoSelectedSubjectProvider, dateUtilsProvider, settingsRepositoryProvider, actionEventBusProvider);
    this.selranexManagerPresenterProvider = dailylog.di.DrawerPresenterFactory.create(appContextProvider, selranexListModelProvider, filterModelProvider, drawerLockedSubjectProvider);
    this.rootCausePresenterProvider = () -> new issue.rootcause.RootCausePresenter(rootCauseResultRequestProvider.get(), bribeRiaRootCauseCacheProvider.get(), appContextProvider.get());
    // bribeRiaPresenter4Provider is assigned before bribeRiaPresenter3Provider; neither reads the
    // other, so their order is free.
    this.bribeRiaPresenter4Provider = ui.briberia.BribeRiaPresenterFactory.create(viewerStateProvider, issueSyncServiceProvider, fieldIssuesPresenterProvider, documentServiceProvider, assigneeListManagerProvider, lbsLocationListProvider, settingsRepositoryProvider, appContextProvider, filterModelProvider, filterDataProviderProvider, issueEditStateProvider, activityResultSubjectProvider, connectivityMonitorProvider, sheetLoaderProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider);
    this.bribeRiaPresenter3Provider = issue.create.view.BribeRiaPresenterFactory.create(fieldIssuesPresenterProvider, appContextProvider, issueEditStateProvider, issueEditorProvider, drawerLockedSubjectProvider, issueSyncServiceProvider, connectivityMonitorProvider, settingsRepositoryProvider, filterModelProvider, projectSelectorProvider, documentSourceStoreProvider);
    this.bribeRiaTypeCacheProvider = DoubleCheckProvider.wrap(app.data.repository.BribeRiaTypeCacheFactory.create(databaseHelperProvider, settingsRepositoryProvider, issueLocalDataSourceProvider));
    this.bribeRiaAttachmentsPresenterProvider = () -> new issue.attachments.BribeRiaAttachmentsPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), connectivityMonitorProvider.get(), assigneeListManagerProvider.get(), bribeRiaRootCauseCacheProvider.get(), bribeRiaTypeCacheProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), lbsLocationListProvider.get(), settingsRepositoryProvider.get(), photoSelectedSubjectProvider.get(), localeProviderProvider.get());
    this.mileLioPresenterProvider = app.checklist.files.MileLioPresenterFactory.create(checklistRepositoryProvider, mileLioStoreProvider);
    this.projectSelectorPresenterProvider = app.bravevan.ProjectSelectorPresenterFactory.create(settingsRepositoryProvider, projectSelectorProvider);
    this.projectSyncPresenter2Provider = () -> new j4.ProjectSyncPresenter(projectSyncStoreProvider.get(), projectSyncManagerProvider.get());
    // Assigned only here, after issueViewerPresenterProvider captured it through a lambda and
    // before sectionMenuPresenterProvider on the next line takes it as an argument.
    this.flowStateManagerProvider = DoubleCheckProvider.wrap(app.modelpart.selection.SelectionPresenterFactory.getInstance());
    this.sectionMenuPresenterProvider = app.modelpart.selection.ModelPartSelectionPresenter_Factory.create(appContextProvider, flowStateManagerProvider, viewerStateProvider, modelPartSelectionHolderProvider);
    // Also bound late. The lambda in issueViewerPresenterProvider reads it on demand, while the
    // markup presenters from here on receive it directly.
    this.markupStateProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.markup.MarkupStateProvider.getInstance());
    this.fillPresenterProvider = () -> new com.evrinex.bim.docs.ui.viewer.markup.fill.FillPresenter(markupStateProvider.get());
    this.markupTextSizePresenterProvider = () -> new com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizePresenter(markupStateProvider.get());
    this.markupActionSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubjectFactory.create());
    // MarkupPresenterFactory receives keyboardStateSubjectProvider from initialize along with the
    // markup state, save and edit stores.
    this.markupPresenter4Provider = com.evrinex.bim.docs.ui.viewer.markup.MarkupPresenterFactory.create(markupSyncManagerProvider, markupStateProvider, markupSaveStateProvider, markupEditStateProvider, viewerAnalyticsTrackerProvider, markupActionSubjectProvider, keyboardStateSubjectProvider);
    this.fillStylePresenterProvider = com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStylePresenterFactory.create(markupStateProvider);
    this.lineStylePresenterProvider = com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStylePresenterFactory.create(markupStateProvider);
    this.markupResetViewModelProvider = app.ui.markup.PresenterFactory.create(markupStateProvider);
    this.brushPresenterProvider = () -> new com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter(markupStateProvider.get());
    this.markupStatusSpinnerPresenterProvider = () -> com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusSpinnerPresenterFactory.newInstance(viewerStateProvider.get(), markupSaveStateProvider.get());
    this.markupBoundingBoxSelectionManagerProvider = DoubleCheckProvider.wrap(() -> new norvivo.MarkupBoundingBoxSelectionManager());
    this.markupMenuPresenterProvider = () -> new norvivo.MarkupMenuPresenter(markupBoundingBoxSelectionManagerProvider.get(), markupPermissionCheckerProvider.get(), markupEditStateProvider.get(), appContextProvider.get());
    this.colorPalettePresenterProvider = () -> new com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter(markupStateProvider.get());
    this.measurementListPresenterProvider = () -> new com.evrinex.bim.docs.ui.viewer.measure.MeasurementListPresenter(measureStateStoreProvider.get(), viewerStateProvider.get());
    this.measurementSettingsPresenterProvider = () -> com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter_Factory.newInstance(measureStateStoreProvider.get(), appContextProvider.get(), viewerAnalyticsTrackerProvider.get());
    this.measurePrecisionRequestProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.measure.MeasurePrecisionRequestFactory.create());
    this.measurePresenterProvider = com.evrinex.bim.docs.ui.viewer.measure.MeasurePresenterFactory.create(measureStateStoreProvider, unitRequestsProvider, appContextProvider, measurePrecisionRequestProvider, settingsRepositoryProvider);
    // Unscoped, reaching back to applicationProvider and remotePreferencesProvider from
    // initialize. Each LoginPresenter built from loginPresenter3Provider therefore gets its own
    // view model.
    this.dialogViewModelProvider = () -> app.assignee.AssigneePresenterFactory.newInstance(applicationProvider.get(), remotePreferencesProvider.get(), appContextProvider.get(), connectivityMonitorProvider.get(), projectSelectorProvider.get());
    // StorageWorkerProvider builds the offline sync coordinator from nine providers, including the
    // download sync manager. The storage workers receive it when injected.
    this.offlineSyncCoordinatorProvider = DoubleCheckProvider.wrap(app.folders.StorageWorkerProvider.create(userPreferencesProvider, offlineRecordRepositoryProvider, offlineFilesDaoProvider, pendingDownloadDaoProvider, fileFolderRepositoryProvider, projectSelectorProvider, downloadSyncManagerProvider, appContextProvider, folderUrnSubjectProvider));
    // LoginPresenter resolves eleven dependencies per get(), including the dialog view model and
    // coordinator bound just above.
    this.loginPresenter3Provider = () -> new app.login.LoginPresenter(remoteConfigLoaderProvider.get(), viewerAnalyticsTrackerProvider.get(), crashReportingInitializerProvider.get(), userPreferencesProvider.get(), settingsRepositoryProvider.get(), orphanAttachmentCleanerProvider.get(), dialogViewModelProvider.get(), offlineDownloadManagerProvider.get(), offlineSyncCoordinatorProvider.get(), appStateManagerProvider.get(), dataDogTrackerProvider.get());
    this.weatherSettingsStoreProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStore_Factory.create(settingsRepositoryProvider, appContextProvider));
    this.weatherWidgetPresenterProvider = dailylogs.weather.presenter.WeatherWidgetPresenterFactory.create(dailyLogRepositoryProvider, dailyLogPresenterProvider, connectivityMonitorProvider, sessionUserSyncProvider, assigneeListManagerProvider, dateUtilsProvider, settingsRepositoryProvider, weatherSettingsStoreProvider, appContextProvider);
    this.weatherSettingsPresenterProvider = com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter_Factory.create(settingsRepositoryProvider, appContextProvider, weatherSettingsStoreProvider);
    this.rfiCreateRequestProvider = DoubleCheckProvider.wrap(app.rfi.IssueStatusAdapterFactory.create(appContextProvider));
    this.rfiSheetResolverProvider = DoubleCheckProvider.wrap(() -> new app.viewer.RfiSheetResolver(viewerStateProvider.get(), sheetLoaderProvider.get()));
    this.rfiAttachmentActionsProviderProvider = DoubleCheckProvider.wrap(app.sync.SyncConfigRepositoryFactory.create(actionEventBusProvider));
    this.publishedSubjectProvider = DoubleCheckProvider.wrap(app.published.PublishedSubjectFactory.getInstance());
    // Method references such as dataMigratorProvider::get capture the provider object at this
    // line, unlike a lambda, so both fields must already hold their providers or this line would
    // throw a NullPointerException.
    this.mainActivityPresenterProvider = com.evrinex.bim.docs.ui.main.MainActivityPresenter_Factory.create(dataMigratorProvider::get, publishedSubjectProvider::get);
    this.welcomePresenterProvider = () -> new com.evrinex.bim.docs.ui.welcome.OptionsMenuHost(appStateManagerProvider.get(), geoRegionProvider.get());
    this.loginPresenter4Provider = () -> new app.injection2.LoginPresenter(connectivityMonitorProvider.get(), sessionUserSyncProvider.get(), publishedSubjectProvider.get(), settingsRepositoryProvider.get(), viewerAnalyticsTrackerProvider.get(), appStateManagerProvider.get());
    // Within this component it is read only by the SyncFolderWorker injection.
    this.folderSyncCacheManagerProvider = DoubleCheckProvider.wrap(app.folders.StorageModelProvider.create());
    this.dateFormatterProvider = DoubleCheckProvider.wrap(() -> new app.assignee2.DateFormatter());
    // The auto-sync scheduler, the precision value and the migration helper on the next lines are
    // read here only by inject(SyncService).
    this.autoSyncSchedulerProvider = DoubleCheckProvider.wrap(app.sync.AutoSyncSchedulerFactory.create(actionQueueManagerProvider, projectSelectorProvider, metadataRepositoryProvider, issueSyncServiceProvider, settingsRepositoryProvider, databaseHelperProvider, mainPageItemsProviderProvider, rfiDataRepositoryProvider));
    this.precisionValueProvider = DoubleCheckProvider.wrap(() -> new assignee.PrecisionValue());
    this.migrationHelperProvider = DoubleCheckProvider.wrap(app.sync.MigrationHelperFactory.create(settingsRepositoryProvider, databaseHelperProvider, issueLocalDataSourceProvider, actionQueueManagerProvider));
    this.mileLioPresenter2Provider = milelio.ui.MileLioPresenterFactory.create(checklistRepositoryProvider, mileLioStoreProvider, dateUtilsProvider, rfiDateRequestProvider, assigneeRequestProvider, lbsSelectionHolderFactoryProvider, sessionUserSyncProvider, checklistPresenterProvider, connectivityMonitorProvider, settingsRepositoryProvider, checklistListTabSubjectProvider);
    // MileLioPresenter_Factory takes eleven providers, including the MileLio sync status subject
    // from the checklist sync section.
    this.mileLioPresenter3Provider = milelio.view.MileLioPresenter_Factory.create(checklistRepositoryProvider, mileLioStoreProvider, listAttributeStreamProvider, appContextProvider, searchTextSubjectProvider, filterModelProvider, filterDataProviderProvider, settingsRepositoryProvider, mileLioSyncStatusSubjectProvider, dateUtilsProvider, checklistPresenterProvider);
  }

  /**
   * getSettingsRepository, getDailyLogSettings and settingsRepository() all return the value of
   * the same provider.
   */
  @Override
  public SettingsRepository getSettingsRepository() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public SettingsRepository getDailyLogSettings() {
    return settingsRepositoryProvider.get();
  }

  /**
   * Returns the initializer; crashReporter() further down returns the bare CrashReporter.
   */
  @Override
  public CrashReportingInitializer getCrashReporter() {
    return crashReportingInitializerProvider.get();
  }

  /**
   * Goes through the unscoped lambda, so each call re-asks the module and re-checks its result.
   */
  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * Returns the AppContextProvider held by the like-named field, not a Context.
   */
  @Override
  public AppContextProvider appContextProvider() {
    return appContextProvider.get();
  }

  @Override
  public GeoRegionProvider geoRegionProvider() {
    return geoRegionProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public ConnectionSettings connectionSettings() {
    return connectionSettingsProvider.get();
  }

  @Override
  public CrashReporter crashReporter() {
    return crashReporterProvider.get();
  }

  @Override
  public ViewerAnalyticsTracker viewerAnalyticsTracker() {
    return viewerAnalyticsTrackerProvider.get();
  }

  @Override
  public KeyboardStateSubject keyboardStateSubject() {
    return keyboardStateSubjectProvider.get();
  }

  @Override
  public ActivityResultSubject activityResultSubject() {
    return activityResultSubjectProvider.get();
  }

  @Override
  public PermissionResultSubject permissionResultSubject() {
    return permissionResultSubjectProvider.get();
  }

  /**
   * Hands provider fields, not values, to the members injector, which decides when to call get().
   * Compared with the sync folder worker, this one gets offlineFilesDaoProvider in the last slot.
   */
  @Override
  public void injectDownloadFolderWorker(com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker instance) {
    new app.folders.DownloadFolderWorkerMembersInjector(metadataRepositoryProvider, databaseHelperProvider, fileFolderRepositoryProvider, regionalForgeServiceProvider, settingsRepositoryProvider, offlineSyncCoordinatorProvider, offlineFilesDaoProvider).injectMembers(instance);
  }

  /**
   * Injected through setters with values resolved at call time, without a members injector. It
   * receives six dependencies, the same as the folder workers minus their final one.
   */
  @Override
  public void injectDownloadFileWorker(com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker instance) {
    instance.setDataManager(metadataRepositoryProvider.get());
    instance.setFileDatabaseHelper(databaseHelperProvider.get());
    instance.setDocumentDatabaseHelper(fileFolderRepositoryProvider.get());
    instance.setForgeService(regionalForgeServiceProvider.get());
    instance.setSettingsRepository(settingsRepositoryProvider.get());
    instance.setOfflineSyncCoordinator(offlineSyncCoordinatorProvider.get());
  }

  /**
   * Same first six providers as the download folder worker, with folderSyncCacheManagerProvider in
   * the last slot.
   */
  @Override
  public void inject(com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker instance) {
    new app.folders.SyncFolderWorkerMembersInjector(metadataRepositoryProvider, databaseHelperProvider, fileFolderRepositoryProvider, regionalForgeServiceProvider, settingsRepositoryProvider, offlineSyncCoordinatorProvider, folderSyncCacheManagerProvider).injectMembers(instance);
  }

  /**
   * SyncService receives six providers; the last three are the ones bound at the very end of
   * initialize2 for this injection.
   */
  @Override
  public void inject(com.evrinex.bim.docs.data.service.SyncService instance) {
    new com.evrinex.bim.docs.data.service.SyncServiceMembersInjector(actionQueueManagerProvider, offlineDownloadManagerProvider, dataMigratorProvider, autoSyncSchedulerProvider, precisionValueProvider, migrationHelperProvider).injectMembers(instance);
  }

  /**
   * The provider is unscoped, so each call returns a new LevelListPresenter.
   */
  @Override
  public levels.LevelListPresenter levelListPresenter() {
    return levelListPresenterProvider.get();
  }

  /**
   * The next four getters return what the checklist filter factories provide; their providers are
   * not wrapped here.
   */
  @Override
  public checklist.filter.AvailableChecklistFilterPresenter availableChecklistFilterPresenter() {
    return availableChecklistFilterPresenterProvider.get();
  }

  @Override
  public checklist.filter.ChecklistFilterPresenter checklistFilterPresenter() {
    return checklistFilterPresenterProvider.get();
  }

  @Override
  public checklist.filter.ChecklistSignaturesPresenter checklistSignaturesPresenter() {
    return checklistSignaturesPresenterProvider.get();
  }

  @Override
  public checklist.filter.ChecklistStatusFilterPresenter checklistStatusFilterPresenter() {
    return checklistStatusFilterPresenterProvider.get();
  }

  @Override
  public checklist.filter.ChecklistTemplatesPresenter checklistTemplatesPresenter() {
    return checklistTemplatesPresenterProvider.get();
  }

  @Override
  public checklist.filter.ChecklistTemplatesFilterPresenter checklistTemplatesFilterPresenter() {
    return checklistTemplatesFilterPresenterProvider.get();
  }

  @Override
  public app.assignee.AssigneeListManager assigneeListManager() {
    return assigneeListManagerProvider.get();
  }

  @Override
  public app.util.DateUtils dateUtils() {
    return dateUtilsProvider.get();
  }

  @Override
  public selranex.list.SelranexListPresenter selranexListPresenter() {
    return selranexListPresenterProvider.get();
  }

  @Override
  public app.issues.list.BreadCrumbPresenter breadCrumbPresenter() {
    // Each call builds a new bread-crumb presenter through FilterControllerFactory.
    return breadCrumbPresenterProvider.get();
  }

  @Override
  public app.di3.SearchPresenter searchPresenter() {
    return searchPresenterProvider.get();
  }

  @Override
  public app.di3.LbsTreePresenter lbsTreePresenter() {
    return lbsTreePresenterProvider.get();
  }

  @Override
  public app.documentlocation.DocumentLocationsPresenter documentLocationsPresenter() {
    return documentLocationsPresenterProvider.get();
  }

  @Override
  public app.ui.edit.RequiredEditPresenter requiredEditPresenter() {
    // The three edit presenters returned here and below share the wrapped EditRequest.
    return requiredEditPresenterProvider.get();
  }

  @Override
  public app.ui.edit.LengthEditPresenter lengthEditPresenter() {
    return lengthEditPresenterProvider.get();
  }

  @Override
  public app.ui.edit.TextEditPresenter textEditPresenter() {
    return textEditPresenterProvider.get();
  }

  @Override
  public app.ui.picker.DatePickerPresenter datePickerPresenter() {
    return datePickerPresenterProvider.get();
  }

  @Override
  public app.checklist.detail.ChecklistDetailsPresenter checklistDetailsPresenter() {
    return checklistDetailsPresenterProvider.get();
  }

  @Override
  public app.data.repository.LbsLocationList lbsLocationList() {
    return lbsLocationListProvider.get();
  }

  @Override
  public checklist.ChecklistDetailPresenter checklistDetailPresenter() {
    // Returns the ChecklistFactory result built from twenty-two providers.
    return checklistDetailPresenterProvider.get();
  }

  @Override
  public app.photos.PhotoSourcePresenter photoSourcePresenter() {
    return photoSourcePresenterProvider.get();
  }

  @Override
  public app.fileopen.FileOpener fileOpener() {
    return fileOpenerProvider.get();
  }

  @Override
  public app.sync.OfflineDownloadManager offlineDownloadManager() {
    return offlineDownloadManagerProvider.get();
  }

  @Override
  public app.util.ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  /**
   * Maps to checklistPresenter2Provider, the app.checklist.ui type.
   */
  @Override
  public app.checklist.ui.ChecklistPresenter checklistPresenter() {
    return checklistPresenter2Provider.get();
  }

  @Override
  public app.issues.format.IssueDisplayHelper issueDisplayHelper() {
    return issueDisplayHelperProvider.get();
  }

  @Override
  public app.checklist.ChecklistAddAttachmentsPresenter checklistAddAttachmentsPresenter() {
    return checklistAddAttachmentsPresenterProvider.get();
  }

  @Override
  public app.checklist.files.ChecklistFilesPresenter checklistFilesPresenter() {
    return checklistFilesPresenterProvider.get();
  }

  @Override
  public app.checklist.presenter.ChecklistDetailPresenter checklistDetailPresenter2() {
    // Maps to checklistDetailPresenter2Provider, the app.checklist.presenter type;
    // checklistDetailPresenter() above returns the checklist package type.
    return checklistDetailPresenter2Provider.get();
  }

  @Override
  public app.checklist.status.ChecklistStatusPresenter checklistStatusPresenter() {
    return checklistStatusPresenterProvider.get();
  }

  @Override
  public app.checklist.signature.ChecklistSignaturePresenter checklistSignaturePresenter() {
    return checklistSignaturePresenterProvider.get();
  }

  @Override
  public app.checklist2.ChecklistMenuPresenter checklistMenuPresenter() {
    // Wrapped, so repeated calls return the same menu presenter.
    return checklistMenuPresenterProvider.get();
  }

  @Override
  public app.checklist2.ChecklistMainPresenter checklistMainPresenter() {
    // Unscoped, so each call builds a new main presenter over the shared tab and action subjects.
    return checklistMainPresenterProvider.get();
  }

  @Override
  public app.checklist2.ChecklistListPresenter checklistListPresenter() {
    return checklistListPresenterProvider.get();
  }

  @Override
  public app.selranex.details.SelranexAttachmentPresenter selranexAttachmentPresenter() {
    return selranexAttachmentPresenterProvider.get();
  }

  @Override
  public app.base.BasePresenterFactory basePresenterFactory() {
    return basePresenterFactoryProvider.get();
  }

  @Override
  public app.folders.browse.FolderBrowsePresenter folderBrowsePresenter() {
    return folderBrowsePresenterProvider.get();
  }

  @Override
  public app.selection.FolderSelector folderSelector() {
    return folderSelectorProvider.get();
  }

  @Override
  public app.document.DocumentAttachmentPresenter documentAttachmentPresenter() {
    return documentAttachmentPresenterProvider.get();
  }

  @Override
  public app.issues.status2.IssueStatusPresenter issueStatusPresenter() {
    return issueStatusPresenterProvider.get();
  }

  /**
   * The factory behind this provider received lambdas for the markup state and flow state manager,
   * so it resolves those two late.
   */
  @Override
  public viewer.IssueViewerPresenter issueViewerPresenter() {
    return issueViewerPresenterProvider.get();
  }

  @Override
  public app.viewer.ViewerPresenter viewerPresenter() {
    return viewerPresenterProvider.get();
  }

  @Override
  public welvatec.RfiScreenNavigator rfiScreenNavigator() {
    return rfiScreenNavigatorProvider.get();
  }

  @Override
  public app.viewer.sidebar.SidebarPresenter sidebarPresenter() {
    return sidebarPresenterProvider.get();
  }

  @Override
  public app.sync.IssueSyncService issueSyncService() {
    return issueSyncServiceProvider.get();
  }

  @Override
  public app.state.ViewerState viewerState() {
    // The wrapped ViewerState that most viewer and list presenters here also receive.
    return viewerStateProvider.get();
  }

  @Override
  public app.di4.SelranexStatusMultiSelectionPresenter selranexStatusMultiSelectionPresenter() {
    return selranexStatusMultiSelectionPresenterProvider.get();
  }

  @Override
  public app.di4.SelranexPriorityPresenter selranexPriorityPresenter() {
    return selranexPriorityPresenterProvider.get();
  }

  @Override
  public app.di4.SelranexSpecPresenter selranexSpecPresenter() {
    return selranexSpecPresenterProvider.get();
  }

  @Override
  public app.progress.ProgressPresenter progressPresenter() {
    return progressPresenterProvider.get();
  }

  @Override
  public app.modelproperties.PropertiesPresenter propertiesPresenter() {
    return propertiesPresenterProvider.get();
  }

  @Override
  public app.search.category.SearchResetPresenter searchResetPresenter() {
    return searchResetPresenterProvider.get();
  }

  @Override
  public app.discard.SyncOverviewPresenter syncOverviewPresenter() {
    return syncOverviewPresenterProvider.get();
  }

  @Override
  public app.dailylog2.LaborWidgetPresenter laborWidgetPresenter() {
    return laborWidgetPresenterProvider.get();
  }

  /**
   * Wrapped, so this is the same DailyLogPresenter instance the daily log screens receive.
   */
  @Override
  public app.presenters.DailyLogPresenter dailyLogPresenter() {
    return dailyLogPresenterProvider.get();
  }

  @Override
  public app.lbs.browse.LbsBrowsePresenter lbsBrowsePresenter() {
    return lbsBrowsePresenterProvider.get();
  }

  @Override
  public app.lbs.picker.LbsPresenter lbsPresenter() {
    return lbsPresenterProvider.get();
  }

  @Override
  public app.rfi.status.BrisaLixPresenter brisaLixPresenter() {
    return brisaLixPresenterProvider.get();
  }

  @Override
  public app.settings.SettingsPresenter settingsPresenter() {
    return settingsPresenterProvider.get();
  }

  @Override
  public app.project.list.ProjectListPresenter projectListPresenter() {
    return projectListPresenterProvider.get();
  }

  @Override
  public app.markup.ui.MarkupPresenter markupPresenter() {
    return markupPresenterProvider.get();
  }

  @Override
  public app.markup.MarkupPresenter markupPresenter2() {
    return markupPresenter2Provider.get();
  }

  @Override
  public app.session.AppStatePresenter appStatePresenter() {
    return appStatePresenterProvider.get();
  }

  /**
   * Maps to checklistPresenter3Provider, the app.checklist3 type.
   */
  @Override
  public app.checklist3.ChecklistPresenter checklistPresenter2() {
    return checklistPresenter3Provider.get();
  }

  @Override
  public app.assignee.dialog.AssigneeDialogPresenter assigneeDialogPresenter() {
    return assigneeDialogPresenterProvider.get();
  }

  @Override
  public app.login.ui.LoginPresenter loginPresenter() {
    return loginPresenterProvider.get();
  }

  @Override
  public app.sync.actionsreview2.ActionsReviewSyncPresenter actionsReviewSyncPresenter() {
    return actionsReviewSyncPresenterProvider.get();
  }

  @Override
  public app.dailylog.DailyLogListPresenter dailyLogListPresenter() {
    return dailyLogListPresenterProvider.get();
  }

  @Override
  public dailylog.DailyLogDetailPresenter dailyLogDetailPresenter() {
    return dailyLogDetailPresenterProvider.get();
  }

  @Override
  public app.dailylog.selection.DailyLogStatusMultiSelectionPresenter dailyLogStatusMultiSelectionPresenter() {
    return dailyLogStatusMultiSelectionPresenterProvider.get();
  }

  @Override
  public app.webpage.WebPagePresenter webPagePresenter() {
    return webPagePresenterProvider.get();
  }

  @Override
  public app.calibration.CalibrationPresenter calibrationPresenter() {
    return calibrationPresenterProvider.get();
  }

  @Override
  public app.folder.DownloadsPresenter downloadsPresenter() {
    return downloadsPresenterProvider.get();
  }

  @Override
  public app.folder.ItemListPresenter itemListPresenter() {
    return itemListPresenterProvider.get();
  }

  @Override
  public app.issue.detail.BribeRiaPresenter bribeRiaPresenter2() {
    return bribeRiaPresenter2Provider.get();
  }

  @Override
  public app.issue.edit.BribeRiaEditPresenter bribeRiaEditPresenter() {
    return bribeRiaEditPresenterProvider.get();
  }

  @Override
  public app.issue.fieldview.BribeRiaListPresenter bribeRiaListPresenter() {
    return bribeRiaListPresenterProvider.get();
  }

  @Override
  public app.issue.comments.BribeRiaCommentsPresenter bribeRiaCommentsPresenter() {
    return bribeRiaCommentsPresenterProvider.get();
  }

  @Override
  public j4.ProjectSyncPresenter projectSyncPresenter() {
    // projectSyncPresenter() uses the factory-built provider; projectSyncPresenter2() below uses
    // the lambda-built one. Both return j4.ProjectSyncPresenter.
    return projectSyncPresenterProvider.get();
  }

  @Override
  public app.velnevik.SyncStatusPresenter syncStatusPresenter() {
    return syncStatusPresenterProvider.get();
  }

  @Override
  public app.sheets.SheetsPresenter sheetsPresenter() {
    return sheetsPresenterProvider.get();
  }

  @Override
  public app.di.factories.DocumentLocationNavigationPresenter documentLocationNavigationPresenter() {
    return documentLocationNavigationPresenterProvider.get();
  }

  @Override
  public app.di.factories.DocumentLocationsPresenter documentLocationsPresenter2() {
    return documentLocationsPresenter2Provider.get();
  }

  @Override
  public app.di.DebugMenuPresenter debugMenuPresenter() {
    return debugMenuPresenterProvider.get();
  }

  @Override
  public app.photos.PhotoEditPresenter photoEditPresenter() {
    return photoEditPresenterProvider.get();
  }

  @Override
  public app.photos.IssueGalleryPresenter issueGalleryPresenter() {
    return issueGalleryPresenterProvider.get();
  }

  @Override
  public app.filter.ui.FilterListPresenter filterListPresenter() {
    return filterListPresenterProvider.get();
  }

  @Override
  public app.filter.duedate.FilterDueDatePresenter filterDueDatePresenter() {
    return filterDueDatePresenterProvider.get();
  }

  @Override
  public app.filter.createddate.CreatedDatePresenter createdDatePresenter() {
    return createdDatePresenterProvider.get();
  }

  @Override
  public app.injection.fields.NestedSelectionSearchPresenter nestedSelectionSearchPresenter() {
    return nestedSelectionSearchPresenterProvider.get();
  }

  @Override
  public briberia.actions.BribeRiaActionsPresenter bribeRiaActionsPresenter() {
    return bribeRiaActionsPresenterProvider.get();
  }

  @Override
  public modelpart.PartPresenter partPresenter() {
    return partPresenterProvider.get();
  }

  @Override
  public app.sync.SessionUserSync sessionUserSync() {
    return sessionUserSyncProvider.get();
  }

  @Override
  public assignee2.AssigneePickerPresenter assigneePickerPresenter() {
    return assigneePickerPresenterProvider.get();
  }

  @Override
  public assignee2.OwnerListPresenter ownerListPresenter() {
    return ownerListPresenterProvider.get();
  }

  @Override
  public assignee2.CreatedByListPresenter createdByListPresenter() {
    return createdByListPresenterProvider.get();
  }

  @Override
  public app.sync.RfiFormViewModel rfiFormViewModel() {
    return rfiFormViewModelProvider.get();
  }

  @Override
  public rfi.assignee.SearchPresenter searchPresenter2() {
    return searchPresenter2Provider.get();
  }

  @Override
  public app.search.SearchPresenter<app.search.SearchQueryListener> searchQueryPresenter() {
    return searchQueryPresenterProvider.get();
  }

  @Override
  public app.search.SearchFilterPresenter searchFilterPresenter() {
    return searchFilterPresenterProvider.get();
  }

  /**
   * Wrapped, so this is the RfiPresenter instance ViewerState and AppStateManager hold.
   */
  @Override
  public app.presenters.RfiPresenter rfiPresenter() {
    return rfiPresenterProvider.get();
  }

  @Override
  public rfi.assignee.AssigneeListPresenter assigneeListPresenter() {
    return assigneeListPresenterProvider.get();
  }

  /**
   * No provider field backs this presenter: each call constructs a new one from eight resolved
   * dependencies.
   */
  @Override
  public assignee2.AssigneeListPresenter assigneeListPresenter2() {
    return new assignee2.AssigneeListPresenter(assigneeRequestProvider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), searchTextSubjectProvider.get(), settingsRepositoryProvider.get(), filterDataProviderProvider.get(), databaseHelperProvider.get(), issueLocalDataSourceProvider.get());
  }

  @Override
  public markup.MarkupPresenter markupPresenter3() {
    return markupPresenter3Provider.get();
  }

  @Override
  public storage.search.SearchSyncPresenter searchSyncPresenter() {
    return searchSyncPresenterProvider.get();
  }

  @Override
  public login.LoginPresenter loginPresenter2() {
    return loginPresenter2Provider.get();
  }

  @Override
  public dailylog.attachment.ui.NoteAttachmentPresenter noteAttachmentPresenter() {
    return noteAttachmentPresenterProvider.get();
  }

  @Override
  public dailylog.di.SelranexManagerPresenter selranexManagerPresenter() {
    return selranexManagerPresenterProvider.get();
  }

  @Override
  public issue.rootcause.RootCausePresenter rootCausePresenter() {
    return rootCausePresenterProvider.get();
  }

  @Override
  public issue.create.view.BribeRiaPresenter bribeRiaPresenter3() {
    return bribeRiaPresenter3Provider.get();
  }

  @Override
  public ui.briberia.BribeRiaPresenter bribeRiaPresenter4() {
    return bribeRiaPresenter4Provider.get();
  }

  @Override
  public issue.attachments.BribeRiaAttachmentsPresenter bribeRiaAttachmentsPresenter() {
    return bribeRiaAttachmentsPresenterProvider.get();
  }

  @Override
  public app.checklist.files.MileLioPresenter mileLioPresenter() {
    return mileLioPresenterProvider.get();
  }

  @Override
  public app.bravevan.ProjectSelectorPresenter projectSelectorPresenter() {
    return projectSelectorPresenterProvider.get();
  }

  @Override
  public j4.ProjectSyncPresenter projectSyncPresenter2() {
    return projectSyncPresenter2Provider.get();
  }

  @Override
  public app.modelpart.selection.SectionMenuPresenter sectionMenuPresenter() {
    return sectionMenuPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.fill.FillPresenter fillPresenter() {
    return fillPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizePresenter markupTextSizePresenter() {
    return markupTextSizePresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.MarkupPresenter markupPresenter4() {
    return markupPresenter4Provider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenter fillStylePresenter() {
    return fillStylePresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenter lineStylePresenter() {
    return lineStylePresenterProvider.get();
  }

  @Override
  public app.ui.markup.MarkupResetViewModel markupResetViewModel() {
    return markupResetViewModelProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter brushPresenter() {
    return brushPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusSpinnerPresenter markupStatusSpinnerPresenter() {
    return markupStatusSpinnerPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusPresenter bribeRiaStatusPresenter() {
    // No provider field: each call builds a new status presenter, sharing the SelranexTypeSubject
    // with the issue detail presenter.
    return new com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), markupPermissionCheckerProvider.get(), viewerAnalyticsTrackerProvider.get(), selranexTypeSubjectProvider.get());
  }

  @Override
  public norvivo.MarkupMenuPresenter markupMenuPresenter() {
    return markupMenuPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter colorPalettePresenter() {
    return colorPalettePresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.measure.MeasurementListPresenter measurementListPresenter() {
    return measurementListPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter measurementSettingsPresenter() {
    return measurementSettingsPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.measure.MeasurePresenter measurePresenter() {
    return measurePresenterProvider.get();
  }

  @Override
  public app.login.LoginPresenter loginPresenter3() {
    return loginPresenter3Provider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.welcome.OptionsMenuHost welcomePresenter() {
    return welcomePresenterProvider.get();
  }

  @Override
  public app.injection2.LoginPresenter loginPresenter4() {
    return loginPresenter4Provider.get();
  }

  @Override
  public dailylogs.weather.presenter.WeatherWidgetPresenter weatherWidgetPresenter() {
    return weatherWidgetPresenterProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter weatherSettingsPresenter() {
    return weatherSettingsPresenterProvider.get();
  }

  @Override
  public app.rfi.RfiCreateRequest rfiCreateRequest() {
    return rfiCreateRequestProvider.get();
  }

  @Override
  public app.viewer.RfiSheetResolver rfiSheetResolver() {
    return rfiSheetResolverProvider.get();
  }

  @Override
  public app.photos.PhotoSourceSubject photoSourceSubject() {
    return photoSourceSubjectProvider.get();
  }

  @Override
  public app.sync.RfiAttachmentActionsProvider rfiAttachmentActionsProvider() {
    return rfiAttachmentActionsProviderProvider.get();
  }

  @Override
  public assignee2.AssigneeRequest assigneeRequest() {
    return assigneeRequestProvider.get();
  }

  @Override
  public app.ui.picker.RfiDateRequest rfiDateRequest() {
    return rfiDateRequestProvider.get();
  }

  @Override
  public app.sync.OfflineRecordRepository offlineRecordRepository() {
    return offlineRecordRepositoryProvider.get();
  }

  @Override
  public app.assignee.DocumentService documentService() {
    return documentServiceProvider.get();
  }

  @Override
  public app.sync.FilterDataProvider filterDataProvider() {
    return filterDataProviderProvider.get();
  }

  @Override
  public app.state.FilterModel filterModel() {
    return filterModelProvider.get();
  }

  @Override
  public app.ui.popup.PhotoReviewPresenter photoReviewPresenter() {
    return photoReviewPresenterProvider.get();
  }

  /**
   * Returns app.state.BooleanSubject from booleanSubject2Provider, not the checklist
   * BooleanSubject.
   */
  @Override
  public app.state.BooleanSubject booleanSubject() {
    return booleanSubject2Provider.get();
  }

  @Override
  public app.sync.CustomAttributeRepository customAttributeRepository() {
    return customAttributeRepositoryProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.ui.main.MainActivityPresenter mainActivityPresenter() {
    return mainActivityPresenterProvider.get();
  }

  @Override
  public app.state.ConnectivityMonitor connectivityMonitor() {
    return connectivityMonitorProvider.get();
  }

  @Override
  public R.LocaleProvider localeProvider() {
    return localeProviderProvider.get();
  }

  @Override
  public rfi.assignee.AssigneeRequest assigneeRequest2() {
    return assigneeRequest2Provider.get();
  }

  @Override
  public app.sync.MarkupPermissionChecker markupPermissionChecker() {
    return markupPermissionCheckerProvider.get();
  }

  @Override
  public com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject photoSelectedSubject() {
    return photoSelectedSubjectProvider.get();
  }

  @Override
  public app.sync.ProjectSelector projectSelector() {
    return projectSelectorProvider.get();
  }

  @Override
  public app.sync.RfiDataRepository rfiDataRepository() {
    return rfiDataRepositoryProvider.get();
  }

  @Override
  public milelio.ui.MileLioPresenter mileLioPresenter2() {
    return mileLioPresenter2Provider.get();
  }

  @Override
  public milelio.view.MileLioPresenter mileLioPresenter3() {
    return mileLioPresenter3Provider.get();
  }

  @Override
  public storage.search.StorageSearchPresenter storageSearchPresenter() {
    // New per call. It shares the wrapped CurrentFolderSubject with folderPresenter() and
    // searchSyncPresenter(), so all three see the same current folder.
    return new storage.search.StorageSearchPresenter(metadataRepositoryProvider.get(), projectSelectorProvider.get(), offlineRecordRepositoryProvider.get(), connectivityMonitorProvider.get(), settingsRepositoryProvider.get(), location2dRepositoryProvider.get(), searchTextSubjectProvider.get(), currentFolderSubjectProvider.get());
  }

  @Override
  public app.folder2.FolderPresenter folderPresenter() {
    // New per call, built from six resolved dependencies that end with the shared
    // CurrentFolderSubject.
    return new app.folder2.FolderPresenter(metadataRepositoryProvider.get(), projectSelectorProvider.get(), offlineRecordRepositoryProvider.get(), connectivityMonitorProvider.get(), settingsRepositoryProvider.get(), currentFolderSubjectProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionPresenter projectSelectionPresenter() {
    // New per call over the shared selected-value and project-sync stores, which
    // ProjectListPresenter also takes.
    return new com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionPresenter(selectedValueStoreProvider.get(), projectSelectorProvider.get(), sessionUserSyncProvider.get(), projectSyncStoreProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter simpleUriPresenter() {
    return new com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter(connectivityMonitorProvider.get());
  }

  @Override
  public galtenor.SelectGalteNorPresenter selectGalteNorPresenter() {
    // New per call from seventeen dependencies, the storage set plus issueEditStateProvider where
    // the checklist variant has its repository.
    return new galtenor.SelectGalteNorPresenter(offlineRecordRepositoryProvider.get(), issueSyncServiceProvider.get(), viewerFileStoreProvider.get(), viewerStateProvider.get(), filterModelProvider.get(), storageScreenStoreProvider.get(), connectivityMonitorProvider.get(), viewerAnalyticsTrackerProvider.get(), settingsRepositoryProvider.get(), offlineDownloadManagerProvider.get(), fileOpenerProvider.get(), location2dRepositoryProvider.get(), fileSelectionRequestProvider.get(), issueEditStateProvider.get(), appContextProvider.get(), storageViewFormatSubjectProvider.get(), storageSortTypeSubjectProvider.get());
  }

  @Override
  public app.dailylog.selection.DailyLogsFilterSelectionPresenter dailyLogsFilterSelectionPresenter() {
    // Filter presenters built per call in this and several later methods take the same twenty-five
    // dependencies, differing only in the first one; here it is the daily log status subject.
    // Argument order matters, since several are compared by position only.
    return new app.dailylog.selection.DailyLogsFilterSelectionPresenter(dailyLogStatusSubjectProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public app.di4.SelranexStatusFilterPresenter selranexStatusFilterPresenter() {
    // Same twenty-five-argument shape, with the selranex status subject first.
    return new app.di4.SelranexStatusFilterPresenter(selranexStatusMultiSelectionSubjectProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public app.di6.ListAttributePresenter listAttributePresenter() {
    // New per call. The same list attribute stream is shared by the nested-selection,
    // category-filter and list presenters below.
    return new app.di6.ListAttributePresenter<>(listAttributeStreamProvider.get());
  }

  @Override
  public app.injection.SelectionModePresenter selectionModePresenter() {
    return new app.injection.SelectionModePresenter(selectionModeSubjectProvider.get(), appContextProvider.get());
  }

  @Override
  public app.di.factories.DocumentLocationsPagePresenter documentLocationsPagePresenter() {
    return new app.di.factories.DocumentLocationsPagePresenter(projectSelectorProvider.get());
  }

  @Override
  public app.injection.fields.NestedSelectionPresenter nestedSelectionPresenter() {
    return new app.injection.fields.NestedSelectionPresenter(listAttributeStreamProvider.get(), searchTextSubjectProvider.get());
  }

  @Override
  public app.search.category.CategoryFilterPresenter categoryFilterPresenter() {
    return new app.search.category.CategoryFilterPresenter(listAttributeStreamProvider.get(), searchTextSubjectProvider.get());
  }

  @Override
  public app.issues.status.BribeRiaStatusPresenter bribeRiaStatusFilterPresenter() {
    // New per call with the checklist item signature first; rootCauseFilterPresenter() starts with
    // the same value.
    return new app.issues.status.BribeRiaStatusPresenter(checklistItemSignatureProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
  }

  @Override
  public app.issues.list.IssueListPresenter locationFilterListPresenter() {
    // The diamond on a raw return type; the presenter wraps the shared list attribute stream and
    // selection subjects.
    return new app.issues.list.IssueListPresenter<>(listAttributeStreamProvider.get(), selectionSubjectsProvider.get());
  }

  @Override
  public app.di6.BaseListAttributeListPresenter singleListAttributePresenter() {
    return new app.di6.BaseListAttributeListPresenter<>(listAttributeStreamProvider.get());
  }

  @Override
  public markup.MarkupEditPresenter markupEditPresenter() {
    // A new MarkupEditPresenterFactory is created on each call and asked once for a presenter, so
    // no factory instance outlives the call.
    return new markup.MarkupEditPresenterFactory(markupPermissionCheckerProvider, markupEditStateProvider).get();
  }

  @Override
  public app.ui.navigation.MainPagePresenter mainPagePresenter() {
    // New per call from eighteen dependencies, among them DataMigrator and AppStateManager.
    return new app.ui.navigation.MainPagePresenter(sessionUserSyncProvider.get(), actionRequestHandlerProvider.get(), connectivityMonitorProvider.get(), storageScreenStoreProvider.get(), settingsRepositoryProvider.get(), projectSelectorProvider.get(), mainPageItemsProviderProvider.get(), viewerAnalyticsTrackerProvider.get(), photoSelectedSubjectProvider.get(), drawerLockedSubjectProvider.get(), publishedBooleanSubjectProvider.get(), dataMigratorProvider.get(), geoRegionProvider.get(), localeProviderProvider.get(), offlineDownloadManagerProvider.get(), selranexRepositoryProvider.get(), lbsSelectionHolderFactoryProvider.get(), appStateManagerProvider.get());
  }

  @Override
  public app.prefs.SettingsRepository settingsRepository() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public app.issues.field.BribeRiaDetailsPresenter bribeRiaDetailsPresenter() {
    // New per call from twenty-five dependencies spanning issue sync, photo, LBS and viewer state.
    return new app.issues.field.BribeRiaDetailsPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), connectivityMonitorProvider.get(), photoReviewPresenterProvider.get(), settingsRepositoryProvider.get(), assigneeListManagerProvider.get(), rfiDateRequestProvider.get(), dateUtilsProvider.get(), actionEventBusProvider.get(), photoSourceSubjectProvider.get(), bribeRiaRootCauseCacheProvider.get(), lbsLocationListProvider.get(), customAttributeRepositoryProvider.get(), assigneeRequestProvider.get(), rootCauseResultRequestProvider.get(), lbsSelectionHolderFactoryProvider.get(), photoSelectedSubjectProvider.get(), offlineRecordRepositoryProvider.get(), booleanSubject2Provider.get(), issueEditStateProvider.get(), listAttributeStreamProvider.get(), appContextProvider.get(), issueCreationStoreProvider.get(), viewerStateProvider.get(), documentSourceStoreProvider.get());
  }

  @Override
  public ui.presenter.fragment.PresenterImpl presenterImpl() {
    // Same twenty-five-argument filter shape, with the BrisaLix model first.
    return new ui.presenter.fragment.PresenterImpl(brisaLixModelProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public app.issuestatus.IssueStatusPresenter issueStatusPresenter2() {
    // Same shape with the wrapped issue status adapter first.
    return new app.issuestatus.IssueStatusPresenter(issueStatusAdapterProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsPresenter markupToolsPresenter() {
    return new com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsPresenter(markupStateProvider.get());
  }

  @Override
  public app.rootcause.RootCauseFilterPresenter rootCauseFilterPresenter() {
    // Twenty-eight arguments with a different order from the twenty-five-argument filters:
    // listAttributeStream comes after issueSyncService here, not before the type repositories.
    return new app.rootcause.RootCauseFilterPresenter(checklistItemSignatureProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), issueSyncServiceProvider.get(), listAttributeStreamProvider.get(), lbsQueryServiceProvider.get(), selectionSubjectsProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public assignee2.AssigneePresenter assigneePresenter() {
    // New per call; unlike assigneeListPresenter2 it takes the checklist repository.
    return new assignee2.AssigneePresenter(assigneeRequestProvider.get(), assigneeListManagerProvider.get(), sessionUserSyncProvider.get(), checklistRepositoryProvider.get(), searchTextSubjectProvider.get());
  }

  @Override
  public app.dailylog.widget.DailyLogWidgetPresenter dailyLogWidgetPresenter() {
    // new app.di7.EventBus() is made inside the call, so each DailyLogWidgetPresenter gets its own
    // bus, while actionEventBusProvider supplies the shared one.
    return new app.dailylog.widget.DailyLogWidgetPresenter(dailyLogPresenterProvider.get(), drawerLockedSubjectProvider.get(), appContextProvider.get(), rfiDateRequestProvider.get(), dateUtilsProvider.get(), dailyLogRepositoryProvider.get(), sessionUserSyncProvider.get(), settingsRepositoryProvider.get(), new app.di7.EventBus(), actionEventBusProvider.get(), filterModelProvider.get());
  }

  @Override
  public issue.create.view.RfiPresenter rfiPresenter2() {
    return new issue.create.view.RfiPresenter(rfiPresenterProvider.get(), appContextProvider.get(), filterModelProvider.get(), issueEditStateProvider.get(), issueEditorProvider.get(), drawerLockedSubjectProvider.get(), settingsRepositoryProvider.get(), rfiFormViewModelProvider.get(), projectSelectorProvider.get(), rfiDataRepositoryProvider.get(), viewerAnalyticsTrackerProvider.get(), documentSourceStoreProvider.get());
  }

  @Override
  public app.photos.PhotoPresenterSelector photoPresenterSelector() {
    // Builds five photo presenters per call. All five receive the same photo-selected and toggle
    // subjects, so a selection made through one is seen by the others.
    return new app.photos.PhotoPresenterSelector(new app.photos.IssuePhotoPresenter(issueSyncServiceProvider.get(), sessionUserSyncProvider.get(), markupPermissionCheckerProvider.get(), photoSelectedSubjectProvider.get(), actionEventBusProvider.get(), settingsRepositoryProvider.get(), toggleStateSubjectProvider.get(), issueEditorProvider.get()), new app.photos.RfiPhotoPresenter(rfiDataRepositoryProvider.get(), sessionUserSyncProvider.get(), photoSelectedSubjectProvider.get(), actionEventBusProvider.get(), settingsRepositoryProvider.get(), toggleStateSubjectProvider.get()), new app.photos.ChecklistPhotoPresenter(photoSelectedSubjectProvider.get(), toggleStateSubjectProvider.get(), checklistRepositoryProvider.get()), new app.photos.SelectedPhotoPresenter(photoSelectedSubjectProvider.get(), toggleStateSubjectProvider.get()), new app.photos.DailyLogPhotoPresenter(photoSelectedSubjectProvider.get(), toggleStateSubjectProvider.get(), dailyLogRepositoryProvider.get()));
  }

  @Override
  public markup.status.MarkupStatusPresenter markupStatusPresenter() {
    // Same twenty-five-argument filter shape, with the markup filter view first;
    // markupStatusListPresenter() shares that view.
    return new markup.status.MarkupStatusPresenter(markupFilterViewProvider.get(), filterDataProviderProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), selranexSpecMultiSelectionSubjectProvider.get(), selranexPriorityMultiSelectionSubjectProvider.get(), selectableIssueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }

  @Override
  public markup.status.MarkupStatusListPresenter markupStatusListPresenter() {
    return new markup.status.MarkupStatusListPresenter(markupFilterViewProvider.get(), appContextProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), settingsRepositoryProvider.get());
  }

  @Override
  public app.issues.ui.BribeRiaListPresenter bribeRiaListPresenter2() {
    // New per call; it takes lbsLocationListProvider, which the factory-built
    // bribeRiaListPresenter does not.
    return new app.issues.ui.BribeRiaListPresenter(issueSyncServiceProvider.get(), fieldIssuesPresenterProvider.get(), documentServiceProvider.get(), assigneeListManagerProvider.get(), settingsRepositoryProvider.get(), lbsLocationListProvider.get(), filterModelProvider.get(), filterDataProviderProvider.get(), issueEditStateProvider.get(), projectSelectorProvider.get(), appContextProvider.get(), connectivityMonitorProvider.get(), publishedBooleanSubjectProvider.get(), activityResultSubjectProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), viewerStateProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitSelectionPresenter temperatureUnitSelectionPresenter() {
    // The two unit selection presenters here and below share the wrapped weather settings store
    // and the component registry.
    return new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitSelectionPresenter(appContextProvider.get(), weatherSettingsStoreProvider.get(), componentRegistryProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitSelectionPresenter measurementUnitSelectionPresenter() {
    return new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitSelectionPresenter(appContextProvider.get(), weatherSettingsStoreProvider.get(), componentRegistryProvider.get());
  }

  @Override
  public app.filelist.RecentlyViewedPresenter recentlyViewedPresenter() {
    return new app.filelist.RecentlyViewedPresenter(metadataRepositoryProvider.get(), viewerStateProvider.get(), connectivityMonitorProvider.get(), viewerAnalyticsTrackerProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypePresenter storageSortTypePresenter() {
    return new com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypePresenter(storageSortTypeSubjectProvider.get(), appContextProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatPresenter storageViewFormatPresenter() {
    return new com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatPresenter(storageViewFormatSubjectProvider.get(), appContextProvider.get());
  }

  @Override
  public presentation.FragmentPresenter fragmentPresenter() {
    // No dependencies, so each call returns a new FragmentPresenter.
    return new presentation.FragmentPresenter();
  }

  @Override
  public app.folder.FolderPresenter folderPresenter2() {
    // A static factory method is called with the current project selector, so each call may yield
    // a new folder presenter.
    return app.folder.FolderPresenterFactory.provideFolderPresenter(projectSelectorProvider.get());
  }

  @Override
  public app.viewer.sidebar.DrawerPresenter drawerPresenter() {
    return new app.viewer.sidebar.DrawerPresenter(viewerStateProvider.get());
  }

  @Override
  public app.callout.view.CalloutPresenter calloutPresenter() {
    return new app.callout.view.CalloutPresenter(viewerStateProvider.get(), connectivityMonitorProvider.get(), offlineRecordRepositoryProvider.get());
  }

  @Override
  public app.filter2.FilterPresenter filterPresenter() {
    // New per call, built from ViewerState, the geo region, settings and the main page items.
    return new app.filter2.FilterPresenter(viewerStateProvider.get(), geoRegionProvider.get(), settingsRepositoryProvider.get(), mainPageItemsProviderProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.measure.MeasurementPrecisionPresenter measurementPrecisionPresenter() {
    return new com.evrinex.bim.docs.ui.viewer.measure.MeasurementPrecisionPresenter(measurePrecisionRequestProvider.get(), appContextProvider.get(), measureStateStoreProvider.get());
  }

  @Override
  public com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionPresenter unitSelectionPresenter() {
    // Shares the wrapped unit requests and measure store with the calibration and measure
    // presenters.
    return new com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionPresenter(unitRequestsProvider.get(), appContextProvider.get(), measureStateStoreProvider.get());
  }

  /**
   * Collects the single module. Since the component constructor is private, this is the only way
   * to build one.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder module(AppModule appModule) {
      // The module is passed through Preconditions.checkClass before it is stored.
      this.appModule = Preconditions.checkClass(appModule);
      return this;
    }

    public AppComponent build() {
      // Checks the stored module, which is still null if module() was never called, before the
      // component is constructed with it.
      Preconditions.checkSet(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
