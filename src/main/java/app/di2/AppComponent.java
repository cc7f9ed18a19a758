/*
 * Declares the provisions of the process-wide graph. Most methods return app-wide services,
 * helpers and presenters, and four void methods set the members of workers and a service passed in
 * from outside. DaggerAppComponent turns these methods into javax.inject.Provider objects by
 * method reference. For the ones it wraps in DoubleCheckProvider, it asks on first use and keeps
 * the result; every get on an unwrapped one calls back into this interface. Methods declared after
 * the members-injection region are reached through direct calls or method references made while an
 * activity component injects, not through provider fields set up beforehand. Many return types
 * share a simple name across packages, and number suffixes keep the method names apart.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.assignee.AppContextProvider;
import app.assignee.ConnectionSettings;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.di7.ViewerAnalyticsTracker;
import app.network.CrashReporter;
import app.prefs.SettingsRepository;
import app.sync.CrashReportingInitializer;

import keyboard.KeyboardStateSubject;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

/**
 * The application-wide object graph, one per process (see BimDocsApplication.getAppComponent).
 * Its provision methods are what the config-persistent components built from it can reach.
 */
public interface AppComponent {

    // region start

    SettingsRepository getSettingsRepository();

    /**
     * The daily log settings are kept in SettingsRepository.
     */
    SettingsRepository getDailyLogSettings();

    /**
     * Returns a CrashReportingInitializer, a different type from what crashReporter() returns, so
     * the two getters are not interchangeable even though their names are close.
     */
    CrashReportingInitializer getCrashReporter();

    // endregion

    // region provisions for the config-persistent components

    Application application();

    /**
     * Typed as the base Context, while application() returns the Application; code that needs
     * Application-only methods has to use the other provision.
     */
    Context context();

    /**
     * DaggerAppComponent reads this without wrapping it, so each get on its provider calls this
     * method again; it feeds the checklist fragment and MainActivity injections.
     */
    AppContextProvider appContextProvider();

    GeoRegionProvider geoRegionProvider();

    UserPreferences userPreferences();

    ConnectionSettings connectionSettings();

    CrashReporter crashReporter();

    ViewerAnalyticsTracker viewerAnalyticsTracker();

    /**
     * Each activity component builds its KeyboardVisibilityListener from this subject the first
     * time the listener is requested. Every listener made in the process is therefore fed whatever
     * object this method returns at that moment.
     */
    KeyboardStateSubject keyboardStateSubject();

    /**
     * One for the app, so a result that reaches any activity is seen by every screen waiting for it.
     */
    ActivityResultSubject activityResultSubject();

    /**
     * Paired with activityResultSubject when DaggerAppComponent builds its ResultRouter. That
     * router is cached per config-persistent component and handed to every BaseActivity, login
     * dialog and LauncherActivity injected through it.
     */
    PermissionResultSubject permissionResultSubject();

    /**
     * Start of the screen-level provisions. The config-persistent component wraps most presenters
     * in DoubleCheckProvider, so a presenter returned here is kept and handed back to a recreated
     * screen while that component lives. Whether this method itself returns a new object on each
     * call is up to the implementing graph.
     */
    levels.LevelListPresenter levelListPresenter();

    checklist.filter.AvailableChecklistFilterPresenter availableChecklistFilterPresenter();

    checklist.filter.ChecklistFilterPresenter checklistFilterPresenter();

    checklist.filter.ChecklistSignaturesPresenter checklistSignaturesPresenter();

    checklist.filter.ChecklistStatusFilterPresenter checklistStatusFilterPresenter();

    checklist.filter.ChecklistTemplatesPresenter checklistTemplatesPresenter();

    checklist.filter.ChecklistTemplatesFilterPresenter checklistTemplatesFilterPresenter();

    app.assignee.AssigneeListManager assigneeListManager();

    app.util.DateUtils dateUtils();

    selranex.list.SelranexListPresenter selranexListPresenter();

    app.issues.list.BreadCrumbPresenter breadCrumbPresenter();

    app.di3.SearchPresenter searchPresenter();

    app.di3.LbsTreePresenter lbsTreePresenter();

    app.documentlocation.DocumentLocationsPresenter documentLocationsPresenter();

    app.ui.edit.RequiredEditPresenter requiredEditPresenter();

    app.ui.edit.LengthEditPresenter lengthEditPresenter();

    app.ui.edit.TextEditPresenter textEditPresenter();

    app.ui.picker.DatePickerPresenter datePickerPresenter();

    app.checklist.detail.ChecklistDetailsPresenter checklistDetailsPresenter();

    app.data.repository.LbsLocationList lbsLocationList();

    checklist.ChecklistDetailPresenter checklistDetailPresenter();

    app.photos.PhotoSourcePresenter photoSourcePresenter();

    app.fileopen.FileOpener fileOpener();

    app.sync.OfflineDownloadManager offlineDownloadManager();

    app.util.ImageLoader imageLoader();

    app.checklist.ui.ChecklistPresenter checklistPresenter();

    app.issues.format.IssueDisplayHelper issueDisplayHelper();

    app.checklist.ChecklistAddAttachmentsPresenter checklistAddAttachmentsPresenter();

    app.checklist.files.ChecklistFilesPresenter checklistFilesPresenter();

    /**
     * Returns app.checklist.presenter.ChecklistDetailPresenter, not the
     * checklist.ChecklistDetailPresenter of checklistDetailPresenter(); the suffix only keeps the
     * method names distinct.
     */
    app.checklist.presenter.ChecklistDetailPresenter checklistDetailPresenter2();

    app.checklist.status.ChecklistStatusPresenter checklistStatusPresenter();

    app.checklist.signature.ChecklistSignaturePresenter checklistSignaturePresenter();

    app.checklist2.ChecklistMenuPresenter checklistMenuPresenter();

    app.checklist2.ChecklistMainPresenter checklistMainPresenter();

    app.checklist2.ChecklistListPresenter checklistListPresenter();

    app.selranex.details.SelranexAttachmentPresenter selranexAttachmentPresenter();

    app.base.BasePresenterFactory basePresenterFactory();

    app.folders.browse.FolderBrowsePresenter folderBrowsePresenter();

    app.selection.FolderSelector folderSelector();

    app.document.DocumentAttachmentPresenter documentAttachmentPresenter();

    app.issues.status2.IssueStatusPresenter issueStatusPresenter();

    viewer.IssueViewerPresenter issueViewerPresenter();

    app.viewer.ViewerPresenter viewerPresenter();

    welvatec.RfiScreenNavigator rfiScreenNavigator();

    app.viewer.sidebar.SidebarPresenter sidebarPresenter();

    app.sync.IssueSyncService issueSyncService();

    app.state.ViewerState viewerState();

    app.di4.SelranexStatusMultiSelectionPresenter selranexStatusMultiSelectionPresenter();

    app.di4.SelranexPriorityPresenter selranexPriorityPresenter();

    app.di4.SelranexSpecPresenter selranexSpecPresenter();

    app.progress.ProgressPresenter progressPresenter();

    app.modelproperties.PropertiesPresenter propertiesPresenter();

    app.search.category.SearchResetPresenter searchResetPresenter();

    app.discard.SyncOverviewPresenter syncOverviewPresenter();

    app.dailylog2.LaborWidgetPresenter laborWidgetPresenter();

    app.lbs.browse.LbsBrowsePresenter lbsBrowsePresenter();

    app.lbs.picker.LbsPresenter lbsPresenter();

    app.rfi.status.BrisaLixPresenter brisaLixPresenter();

    app.settings.SettingsPresenter settingsPresenter();

    app.project.list.ProjectListPresenter projectListPresenter();

    app.markup.ui.MarkupPresenter markupPresenter();

    /**
     * markupPresenter, markupPresenter2, markupPresenter3 and markupPresenter4 each return a
     * MarkupPresenter from a different package, and each feeds a different markup fragment.
     */
    app.markup.MarkupPresenter markupPresenter2();

    app.session.AppStatePresenter appStatePresenter();

    app.checklist3.ChecklistPresenter checklistPresenter2();

    app.assignee.dialog.AssigneeDialogPresenter assigneeDialogPresenter();

    app.login.ui.LoginPresenter loginPresenter();

    app.sync.actionsreview2.ActionsReviewSyncPresenter actionsReviewSyncPresenter();

    app.dailylog.DailyLogListPresenter dailyLogListPresenter();

    dailylog.DailyLogDetailPresenter dailyLogDetailPresenter();

    app.dailylog.selection.DailyLogStatusMultiSelectionPresenter dailyLogStatusMultiSelectionPresenter();

    app.webpage.WebPagePresenter webPagePresenter();

    app.calibration.CalibrationPresenter calibrationPresenter();

    app.folder.DownloadsPresenter downloadsPresenter();

    app.folder.ItemListPresenter itemListPresenter();

    app.issue.detail.BribeRiaPresenter bribeRiaPresenter2();

    app.issue.edit.BribeRiaEditPresenter bribeRiaEditPresenter();

    app.issue.fieldview.BribeRiaListPresenter bribeRiaListPresenter();

    app.issue.comments.BribeRiaCommentsPresenter bribeRiaCommentsPresenter();

    j4.ProjectSyncPresenter projectSyncPresenter();

    app.velnevik.SyncStatusPresenter syncStatusPresenter();

    app.sheets.SheetsPresenter sheetsPresenter();

    app.di.factories.DocumentLocationNavigationPresenter documentLocationNavigationPresenter();

    app.di.factories.DocumentLocationsPresenter documentLocationsPresenter2();

    app.di.DebugMenuPresenter debugMenuPresenter();

    app.photos.PhotoEditPresenter photoEditPresenter();

    app.photos.IssueGalleryPresenter issueGalleryPresenter();

    app.filter.ui.FilterListPresenter filterListPresenter();

    app.filter.duedate.FilterDueDatePresenter filterDueDatePresenter();

    app.filter.createddate.CreatedDatePresenter createdDatePresenter();

    app.injection.fields.NestedSelectionSearchPresenter nestedSelectionSearchPresenter();

    briberia.actions.BribeRiaActionsPresenter bribeRiaActionsPresenter();

    modelpart.PartPresenter partPresenter();

    app.sync.SessionUserSync sessionUserSync();

    assignee2.AssigneePickerPresenter assigneePickerPresenter();

    assignee2.OwnerListPresenter ownerListPresenter();

    assignee2.CreatedByListPresenter createdByListPresenter();

    app.sync.RfiFormViewModel rfiFormViewModel();

    rfi.assignee.SearchPresenter searchPresenter2();

    /**
     * The type argument is fixed to SearchQueryListener here. The provider field holding this
     * binding in DaggerAppComponent carries the same parameterized type, so SearchFilterFragment
     * receives a presenter typed for that listener.
     */
    app.search.SearchPresenter<app.search.SearchQueryListener> searchQueryPresenter();

    app.search.SearchFilterPresenter searchFilterPresenter();

    app.presenters.RfiPresenter rfiPresenter();

    rfi.assignee.AssigneeListPresenter assigneeListPresenter();

    assignee2.AssigneeListPresenter assigneeListPresenter2();

    markup.MarkupPresenter markupPresenter3();

    storage.search.SearchSyncPresenter searchSyncPresenter();

    login.LoginPresenter loginPresenter2();

    dailylog.attachment.ui.NoteAttachmentPresenter noteAttachmentPresenter();

    dailylog.di.SelranexManagerPresenter selranexManagerPresenter();

    issue.rootcause.RootCausePresenter rootCausePresenter();

    issue.create.view.BribeRiaPresenter bribeRiaPresenter3();

    issue.attachments.BribeRiaAttachmentsPresenter bribeRiaAttachmentsPresenter();

    app.checklist.files.MileLioPresenter mileLioPresenter();

    app.bravevan.ProjectSelectorPresenter projectSelectorPresenter();

    /**
     * Returns the same type as projectSyncPresenter. DaggerAppComponent wraps each method in its
     * own DoubleCheckProvider, so each cache keeps whichever object its own first call returned.
     */
    j4.ProjectSyncPresenter projectSyncPresenter2();

    app.modelpart.selection.SectionMenuPresenter sectionMenuPresenter();

    com.evrinex.bim.docs.ui.viewer.markup.fill.FillPresenter fillPresenter();

    com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizePresenter markupTextSizePresenter();

    com.evrinex.bim.docs.ui.viewer.markup.MarkupPresenter markupPresenter4();

    com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenter fillStylePresenter();

    com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenter lineStylePresenter();

    app.ui.markup.MarkupResetViewModel markupResetViewModel();

    com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter brushPresenter();

    com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusSpinnerPresenter markupStatusSpinnerPresenter();

    com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusPresenter bribeRiaStatusPresenter();

    norvivo.MarkupMenuPresenter markupMenuPresenter();

    com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter colorPalettePresenter();

    com.evrinex.bim.docs.ui.viewer.measure.MeasurementListPresenter measurementListPresenter();

    com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter measurementSettingsPresenter();

    com.evrinex.bim.docs.ui.viewer.measure.MeasurePresenter measurePresenter();

    app.login.LoginPresenter loginPresenter3();

    com.evrinex.bim.docs.ui.welcome.OptionsMenuHost welcomePresenter();

    /**
     * loginPresenter through loginPresenter4 return LoginPresenter types from four packages. In
     * order, they are used for app.login.ui.LoginFragment, the login dialog, LauncherActivity and
     * app.injection2.LoginFragment.
     */
    app.injection2.LoginPresenter loginPresenter4();

    dailylogs.weather.presenter.WeatherWidgetPresenter weatherWidgetPresenter();

    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter weatherSettingsPresenter();

    app.rfi.RfiCreateRequest rfiCreateRequest();

    app.viewer.RfiSheetResolver rfiSheetResolver();

    app.photos.PhotoSourceSubject photoSourceSubject();

    app.sync.RfiAttachmentActionsProvider rfiAttachmentActionsProvider();

    assignee2.AssigneeRequest assigneeRequest();

    app.ui.picker.RfiDateRequest rfiDateRequest();

    app.sync.OfflineRecordRepository offlineRecordRepository();

    app.assignee.DocumentService documentService();

    app.sync.FilterDataProvider filterDataProvider();

    app.state.FilterModel filterModel();

    app.ui.popup.PhotoReviewPresenter photoReviewPresenter();

    app.state.BooleanSubject booleanSubject();

    app.sync.CustomAttributeRepository customAttributeRepository();

    com.evrinex.bim.docs.ui.main.MainActivityPresenter mainActivityPresenter();

    app.state.ConnectivityMonitor connectivityMonitor();

    R.LocaleProvider localeProvider();

    /**
     * Returns rfi.assignee.AssigneeRequest, distinct from the assignee2.AssigneeRequest of
     * assigneeRequest(); MainActivity receives both.
     */
    rfi.assignee.AssigneeRequest assigneeRequest2();

    app.sync.MarkupPermissionChecker markupPermissionChecker();

    com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject photoSelectedSubject();

    app.sync.ProjectSelector projectSelector();

    app.sync.RfiDataRepository rfiDataRepository();

    milelio.ui.MileLioPresenter mileLioPresenter2();

    milelio.view.MileLioPresenter mileLioPresenter3();

    // endregion

    // region members injection of services and workers

    void injectDownloadFolderWorker(com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker instance);

    /**
     * Members-injection methods take an instance already created elsewhere and set its
     * dependencies in place. Nothing is returned, so the caller keeps using the same object.
     */
    void injectDownloadFileWorker(com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker instance);

    void inject(com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker instance);

    /**
     * inject is overloaded on the parameter type, so Java picks between the SyncFolderWorker and
     * SyncService versions from the static type of the argument at the call site.
     */
    void inject(com.evrinex.bim.docs.data.service.SyncService instance);

    // endregion

    storage.search.StorageSearchPresenter storageSearchPresenter();

    /**
     * Returns app.folder2.FolderPresenter, while folderPresenter2 returns the app.folder one; each
     * goes to the FolderFragment of its own package.
     */
    app.folder2.FolderPresenter folderPresenter();

    com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionPresenter projectSelectionPresenter();

    com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriPresenter simpleUriPresenter();

    galtenor.SelectGalteNorPresenter selectGalteNorPresenter();

    app.dailylog.selection.DailyLogsFilterSelectionPresenter dailyLogsFilterSelectionPresenter();

    app.di4.SelranexStatusFilterPresenter selranexStatusFilterPresenter();

    app.di6.ListAttributePresenter listAttributePresenter();

    app.injection.SelectionModePresenter selectionModePresenter();

    app.di.factories.DocumentLocationsPagePresenter documentLocationsPagePresenter();

    app.injection.fields.NestedSelectionPresenter nestedSelectionPresenter();

    app.search.category.CategoryFilterPresenter categoryFilterPresenter();

    app.issues.status.BribeRiaStatusPresenter bribeRiaStatusFilterPresenter();

    app.issues.list.IssueListPresenter locationFilterListPresenter();

    app.di6.BaseListAttributeListPresenter singleListAttributePresenter();

    markup.MarkupEditPresenter markupEditPresenter();

    app.ui.navigation.MainPagePresenter mainPagePresenter();

    /**
     * A third SettingsRepository provision besides getSettingsRepository and getDailyLogSettings.
     * DaggerAppComponent's initialize reads getSettingsRepository, while its later injections call
     * this method directly. Whether both paths yield one shared object is decided by the
     * implementing graph.
     */
    app.prefs.SettingsRepository settingsRepository();

    app.issues.field.BribeRiaDetailsPresenter bribeRiaDetailsPresenter();

    ui.presenter.fragment.PresenterImpl presenterImpl();

    app.issuestatus.IssueStatusPresenter issueStatusPresenter2();

    com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolsPresenter markupToolsPresenter();

    app.rootcause.RootCauseFilterPresenter rootCauseFilterPresenter();

    assignee2.AssigneePresenter assigneePresenter();

    app.dailylog.widget.DailyLogWidgetPresenter dailyLogWidgetPresenter();

    app.presenters.DailyLogPresenter dailyLogPresenter();

    issue.create.view.RfiPresenter rfiPresenter2();

    app.photos.PhotoPresenterSelector photoPresenterSelector();

    markup.status.MarkupStatusPresenter markupStatusPresenter();

    markup.status.MarkupStatusListPresenter markupStatusListPresenter();

    app.issues.ui.BribeRiaListPresenter bribeRiaListPresenter2();

    ui.briberia.BribeRiaPresenter bribeRiaPresenter4();

    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitSelectionPresenter temperatureUnitSelectionPresenter();

    com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitSelectionPresenter measurementUnitSelectionPresenter();

    app.filelist.RecentlyViewedPresenter recentlyViewedPresenter();

    com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypePresenter storageSortTypePresenter();

    com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatPresenter storageViewFormatPresenter();

    /**
     * The app.folder FolderFragment receives this presenter together with folderPresenter2, both
     * through method references that run when its injector asks for them.
     */
    presentation.FragmentPresenter fragmentPresenter();

    app.folder.FolderPresenter folderPresenter2();

    app.viewer.sidebar.DrawerPresenter drawerPresenter();

    app.callout.view.CalloutPresenter calloutPresenter();

    app.filter2.FilterPresenter filterPresenter();

    com.evrinex.bim.docs.ui.viewer.measure.MeasurementPrecisionPresenter measurementPrecisionPresenter();

    /**
     * Reached only through a method reference passed to the UnitSelectionDialog injector, so each
     * call happens when that injector requests a value.
     */
    com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionPresenter unitSelectionPresenter();
}
