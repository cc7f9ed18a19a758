/*
 * Builds the config-persistent graph on top of AppComponent and hands out per-activity components
 * that push dependencies into activities, fragments, adapters and views. Builder.build takes an
 * AppComponent, and the constructor turns each needed provision into a provider field. Bare method
 * references call AppComponent on every get, while DoubleCheckProvider-wrapped ones keep their
 * first result for this object's life. create then makes a fresh ViewInjectorImpl, whose inject
 * methods either call get and pass the value to a setter or hand the provider to a members
 * injector. All ViewInjectorImpl instances read the same provider fields, so a cached presenter is
 * shared by every activity component made here.
 */
package app.di2;

import javax.inject.Provider;

import R.ActivityMembersInjector;
import R.ActivityResultSubject;
import R.BaseActivity;
import R.PermissionResultSubject;
import R.ResultRouter;
import R.ResultRouterProvider;

import app.di.modules.ActivityModule;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;

import keyboard.KeyboardStateSubject;
import keyboard.KeyboardVisibilityListener;

/**
 * The config-persistent component, hand-written in the shape of a generated one. It reads the
 * app-wide objects through the provision methods of {@link AppComponent}; objects scoped to it are
 * wrapped in {@link DoubleCheckProvider} and live as long as BaseActivity or BaseHostFragment keeps
 * it. {@link ViewInjectorImpl} is the activity component made for each activity instance.
 */
public final class DaggerAppComponent implements ViewInjectorFactory {
  /**
   * Kept after construction because ViewInjectorImpl calls provisions on it directly for bindings
   * that have no provider field here. Those calls are not cached by this component.
   */
  private final AppComponent appComponent;

  /**
   * Unwrapped adapter over AppComponent.activityResultSubject. It must be assigned before
   * resultRouterProvider is built, since the router factory is given this field's value at that
   * moment.
   */
  private Provider<ActivityResultSubject> activityResultSubjectProvider;

  private Provider<PermissionResultSubject> permissionResultSubjectProvider;

  /**
   * One ResultRouter per config-persistent component. Every BaseActivity, login dialog and
   * LauncherActivity injected through any activity component made here gets the same router.
   */
  private Provider<ResultRouter> resultRouterProvider;

  /**
   * Unwrapped; each activity component reads it lazily when its own KeyboardVisibilityListener is
   * first requested.
   */
  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  /**
   * Most presenter fields from here on hold DoubleCheckProvider-wrapped providers, so a screen
   * recreated under the same component gets back the presenter it had. A few, such as the
   * checklist status filter, checklist menu and issue edit presenters, are left unwrapped.
   */
  private Provider<levels.LevelListPresenter> levelListPresenterProvider;

  private Provider<checklist.filter.AvailableChecklistFilterPresenter> availableChecklistFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistFilterPresenter> checklistFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistSignaturesPresenter> checklistSignaturesPresenterProvider;

  private Provider<checklist.filter.ChecklistStatusFilterPresenter> checklistStatusFilterPresenterProvider;

  private Provider<checklist.filter.ChecklistTemplatesPresenter> checklistTemplatesPresenterProvider;

  private Provider<checklist.filter.ChecklistTemplatesFilterPresenter> checklistTemplatesFilterPresenterProvider;

  /**
   * Unwrapped and handed to many adapters and fragments. Each get calls
   * AppComponent.assigneeListManager, so whether they share one object depends on that method, not
   * on this field.
   */
  private Provider<app.assignee.AssigneeListManager> assigneeListManagerProvider;

  private Provider<app.util.DateUtils> dateUtilsProvider;

  private Provider<selranex.list.SelranexListPresenter> selranexListPresenterProvider;

  private Provider<app.issues.list.BreadCrumbPresenter> breadCrumbPresenterProvider;

  private Provider<app.di3.SearchPresenter> searchPresenterProvider;

  private Provider<app.di3.LbsTreePresenter> lbsTreePresenterProvider;

  private Provider<app.documentlocation.DocumentLocationsPresenter> documentLocationsPresenterProvider;

  private Provider<app.ui.edit.RequiredEditPresenter> requiredEditPresenterProvider;

  private Provider<app.ui.edit.LengthEditPresenter> lengthEditPresenterProvider;

  private Provider<app.ui.edit.TextEditPresenter> textEditPresenterProvider;

  private Provider<app.ui.picker.DatePickerPresenter> datePickerPresenterProvider;

  private Provider<app.checklist.detail.ChecklistDetailsPresenter> checklistDetailsPresenterProvider;

  private Provider<app.data.repository.LbsLocationList> lbsLocationListProvider;

  private Provider<checklist.ChecklistDetailPresenter> checklistDetailPresenterProvider;

  private Provider<app.assignee.AppContextProvider> appContextProviderProvider;

  private Provider<app.photos.PhotoSourcePresenter> photoSourcePresenterProvider;

  private Provider<app.fileopen.FileOpener> fileOpenerProvider;

  private Provider<app.util.ImageLoader> imageLoaderProvider;

  private Provider<app.checklist.ui.ChecklistPresenter> checklistPresenterProvider;

  private Provider<app.issues.format.IssueDisplayHelper> issueDisplayHelperProvider;

  /**
   * Backed by AppComponent.getSettingsRepository, not by settingsRepository(). Injections near the
   * end of the activity component use the latter through method references instead.
   */
  private Provider<app.prefs.SettingsRepository> settingsRepositoryProvider;

  private Provider<app.checklist.ChecklistAddAttachmentsPresenter> checklistAddAttachmentsPresenterProvider;

  private Provider<app.checklist.files.ChecklistFilesPresenter> checklistFilesPresenterProvider;

  private Provider<app.checklist.presenter.ChecklistDetailPresenter> checklistDetailPresenter2Provider;

  private Provider<app.checklist.status.ChecklistStatusPresenter> checklistStatusPresenterProvider;

  private Provider<app.checklist.signature.ChecklistSignaturePresenter> checklistSignaturePresenterProvider;

  private Provider<app.checklist2.ChecklistMenuPresenter> checklistMenuPresenterProvider;

  private Provider<app.checklist2.ChecklistMainPresenter> checklistMainPresenterProvider;

  private Provider<app.checklist2.ChecklistListPresenter> checklistListPresenterProvider;

  private Provider<app.selranex.details.SelranexAttachmentPresenter> selranexAttachmentPresenterProvider;

  private Provider<app.base.BasePresenterFactory> basePresenterFactoryProvider;

  private Provider<app.folders.browse.FolderBrowsePresenter> folderBrowsePresenterProvider;

  private Provider<app.document.DocumentAttachmentPresenter> documentAttachmentPresenterProvider;

  private Provider<app.issues.status2.IssueStatusPresenter> issueStatusPresenterProvider;

  private Provider<viewer.IssueViewerPresenter> issueViewerPresenterProvider;

  private Provider<app.viewer.ViewerPresenter> viewerPresenterProvider;

  private Provider<welvatec.RfiScreenNavigator> rfiScreenNavigatorProvider;

  private Provider<app.viewer.sidebar.SidebarPresenter> sidebarPresenterProvider;

  private Provider<app.sync.IssueSyncService> issueSyncServiceProvider;

  private Provider<app.state.ViewerState> viewerStateProvider;

  private Provider<app.di4.SelranexStatusMultiSelectionPresenter> selranexStatusMultiSelectionPresenterProvider;

  private Provider<app.di4.SelranexPriorityPresenter> selranexPriorityPresenterProvider;

  private Provider<app.di4.SelranexSpecPresenter> selranexSpecPresenterProvider;

  private Provider<app.progress.ProgressPresenter> progressPresenterProvider;

  private Provider<app.modelproperties.PropertiesPresenter> propertiesPresenterProvider;

  private Provider<app.search.category.SearchResetPresenter> searchResetPresenterProvider;

  private Provider<app.discard.SyncOverviewPresenter> syncOverviewPresenterProvider;

  private Provider<app.dailylog2.LaborWidgetPresenter> laborWidgetPresenterProvider;

  private Provider<app.lbs.browse.LbsBrowsePresenter> lbsBrowsePresenterProvider;

  private Provider<app.lbs.picker.LbsPresenter> lbsPresenterProvider;

  private Provider<app.rfi.status.BrisaLixPresenter> brisaLixPresenterProvider;

  private Provider<app.settings.SettingsPresenter> settingsPresenterProvider;

  private Provider<app.project.list.ProjectListPresenter> projectListPresenterProvider;

  private Provider<app.markup.ui.MarkupPresenter> markupPresenterProvider;

  private Provider<app.markup.MarkupPresenter> markupPresenter2Provider;

  private Provider<app.session.AppStatePresenter> appStatePresenterProvider;

  private Provider<app.checklist3.ChecklistPresenter> checklistPresenter2Provider;

  private Provider<app.assignee.dialog.AssigneeDialogPresenter> assigneeDialogPresenterProvider;

  private Provider<app.login.ui.LoginPresenter> loginPresenterProvider;

  private Provider<app.sync.actionsreview2.ActionsReviewSyncPresenter> actionsReviewSyncPresenterProvider;

  private Provider<app.dailylog.DailyLogListPresenter> dailyLogListPresenterProvider;

  private Provider<dailylog.DailyLogDetailPresenter> dailyLogDetailPresenterProvider;

  private Provider<app.dailylog.selection.DailyLogStatusMultiSelectionPresenter> dailyLogStatusMultiSelectionPresenterProvider;

  private Provider<app.webpage.WebPagePresenter> webPagePresenterProvider;

  private Provider<app.calibration.CalibrationPresenter> calibrationPresenterProvider;

  private Provider<app.folder.DownloadsPresenter> downloadsPresenterProvider;

  private Provider<app.folder.ItemListPresenter> itemListPresenterProvider;

  private Provider<app.issue.detail.BribeRiaPresenter> bribeRiaPresenter2Provider;

  private Provider<app.issue.edit.BribeRiaEditPresenter> bribeRiaEditPresenterProvider;

  private Provider<app.issue.fieldview.BribeRiaListPresenter> bribeRiaListPresenterProvider;

  private Provider<app.issue.comments.BribeRiaCommentsPresenter> bribeRiaCommentsPresenterProvider;

  private Provider<j4.ProjectSyncPresenter> projectSyncPresenterProvider;

  private Provider<app.velnevik.SyncStatusPresenter> syncStatusPresenterProvider;

  private Provider<app.sheets.SheetsPresenter> sheetsPresenterProvider;

  private Provider<app.di.factories.DocumentLocationNavigationPresenter> documentLocationNavigationPresenterProvider;

  private Provider<app.di.factories.DocumentLocationsPresenter> documentLocationsPresenter2Provider;

  private Provider<app.di.DebugMenuPresenter> debugMenuPresenterProvider;

  private Provider<app.photos.PhotoEditPresenter> photoEditPresenterProvider;

  private Provider<app.photos.IssueGalleryPresenter> issueGalleryPresenterProvider;

  private Provider<app.filter.ui.FilterListPresenter> filterListPresenterProvider;

  private Provider<app.filter.duedate.FilterDueDatePresenter> filterDueDatePresenterProvider;

  private Provider<app.filter.createddate.CreatedDatePresenter> createdDatePresenterProvider;

  private Provider<app.injection.fields.NestedSelectionSearchPresenter> nestedSelectionSearchPresenterProvider;

  private Provider<briberia.actions.BribeRiaActionsPresenter> bribeRiaActionsPresenterProvider;

  private Provider<modelpart.PartPresenter> partPresenterProvider;

  private Provider<app.sync.SessionUserSync> sessionUserSyncProvider;

  private Provider<assignee2.AssigneePickerPresenter> assigneePickerPresenterProvider;

  private Provider<assignee2.OwnerListPresenter> ownerListPresenterProvider;

  private Provider<assignee2.CreatedByListPresenter> createdByListPresenterProvider;

  private Provider<app.sync.RfiFormViewModel> rfiFormViewModelProvider;

  private Provider<rfi.assignee.SearchPresenter> searchPresenter2Provider;
  /**
   * Parameterized with SearchQueryListener to match the AppComponent provision;
   * SearchFilterFragment's injector receives this typed provider.
   */
  private Provider<app.search.SearchPresenter<app.search.SearchQueryListener>> searchQueryPresenterProvider;
  private Provider<app.search.SearchFilterPresenter> searchFilterPresenterProvider;

  private Provider<app.presenters.RfiPresenter> rfiPresenterProvider;

  private Provider<rfi.assignee.AssigneeListPresenter> assigneeListPresenterProvider;

  private Provider<markup.MarkupPresenter> markupPresenter3Provider;

  private Provider<storage.search.SearchSyncPresenter> searchSyncPresenterProvider;

  private Provider<login.LoginPresenter> loginPresenter2Provider;

  private Provider<dailylog.attachment.ui.NoteAttachmentPresenter> noteAttachmentPresenterProvider;

  private Provider<dailylog.di.SelranexManagerPresenter> selranexManagerPresenterProvider;

  private Provider<issue.rootcause.RootCausePresenter> rootCausePresenterProvider;

  private Provider<issue.create.view.BribeRiaPresenter> bribeRiaPresenter3Provider;

  private Provider<issue.attachments.BribeRiaAttachmentsPresenter> bribeRiaAttachmentsPresenterProvider;

  private Provider<app.checklist.files.MileLioPresenter> mileLioPresenterProvider;

  private Provider<app.bravevan.ProjectSelectorPresenter> projectSelectorPresenterProvider;

  /**
   * Same type as projectSyncPresenterProvider but fed by projectSyncPresenter2 and cached in a
   * separate DoubleCheckProvider, so the two fields may hold different objects.
   */
  private Provider<j4.ProjectSyncPresenter> projectSyncPresenter2Provider;

  private Provider<app.modelpart.selection.SectionMenuPresenter> sectionMenuPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.fill.FillPresenter> fillPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizePresenter> markupTextSizePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupPresenter> markupPresenter4Provider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.fill.FillStylePresenter> fillStylePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.styles.line.LineStylePresenter> lineStylePresenterProvider;

  private Provider<app.ui.markup.MarkupResetViewModel> markupResetViewModelProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.brush.BrushPresenter> brushPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.status.MarkupStatusSpinnerPresenter> markupStatusSpinnerPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusPresenter> bribeRiaStatusPresenterProvider;

  private Provider<norvivo.MarkupMenuPresenter> markupMenuPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPalettePresenter> colorPalettePresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurementListPresenter> measurementListPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsPresenter> measurementSettingsPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurePresenter> measurePresenterProvider;

  private Provider<app.login.LoginPresenter> loginPresenter3Provider;

  /**
   * Typed as OptionsMenuHost because that is what AppComponent.welcomePresenter returns;
   * WelcomeFragment's injector is its only reader here.
   */
  private Provider<com.evrinex.bim.docs.ui.welcome.OptionsMenuHost> welcomePresenterProvider;

  private Provider<app.injection2.LoginPresenter> loginPresenter4Provider;

  private Provider<dailylogs.weather.presenter.WeatherWidgetPresenter> weatherWidgetPresenterProvider;

  private Provider<com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsPresenter> weatherSettingsPresenterProvider;

  private Provider<app.rfi.RfiCreateRequest> rfiCreateRequestProvider;

  private Provider<app.viewer.RfiSheetResolver> rfiSheetResolverProvider;

  private Provider<app.photos.PhotoSourceSubject> photoSourceSubjectProvider;

  private Provider<app.sync.RfiAttachmentActionsProvider> rfiAttachmentActionsProviderProvider;

  /**
   * A second unwrapped adapter over AppComponent.activityResultSubject, separate from
   * activityResultSubjectProvider. This one feeds MainActivity, while the first feeds the
   * ResultRouter.
   */
  private Provider<R.ActivityResultSubject> activityResultSubject2Provider;

  private Provider<app.di7.ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private Provider<assignee2.AssigneeRequest> assigneeRequestProvider;

  private Provider<app.ui.picker.RfiDateRequest> rfiDateRequestProvider;

  private Provider<app.sync.OfflineRecordRepository> offlineRecordRepositoryProvider;

  private Provider<app.assignee.DocumentService> documentServiceProvider;

  private Provider<app.sync.FilterDataProvider> filterDataProviderProvider;

  private Provider<app.state.FilterModel> filterModelProvider;

  private Provider<app.ui.popup.PhotoReviewPresenter> photoReviewPresenterProvider;

  private Provider<app.state.BooleanSubject> booleanSubjectProvider;

  private Provider<app.sync.CustomAttributeRepository> customAttributeRepositoryProvider;

  /**
   * One of only two wrapped providers among the values MainActivity receives; the other is
   * photoSourcePresenterProvider.
   */
  private Provider<com.evrinex.bim.docs.ui.main.MainActivityPresenter> mainActivityPresenterProvider;

  private Provider<app.state.ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<R.LocaleProvider> localeProviderProvider;

  private Provider<rfi.assignee.AssigneeRequest> assigneeRequest2Provider;

  private Provider<app.sync.MarkupPermissionChecker> markupPermissionCheckerProvider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject> photoSelectedSubjectProvider;

  private Provider<app.sync.ProjectSelector> projectSelectorProvider;

  private Provider<app.sync.RfiDataRepository> rfiDataRepositoryProvider;

  private Provider<milelio.ui.MileLioPresenter> mileLioPresenter2Provider;

  private Provider<milelio.view.MileLioPresenter> mileLioPresenter3Provider;

  /**
   * Private, so Builder.build is the only way to construct one. Every provider field is assigned
   * before the constructor returns, so create never sees an unset field.
   */
  private DaggerAppComponent(AppComponent appComponentParam) {
    // ViewInjectorImpl reads this field directly at injection time; initialize works from the
    // parameter instead.
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  /**
   * The chain is builder().appComponent(graph).build(), then create(module) once per activity
   * instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every provider field in one pass. A bare method reference calls AppComponent on each
   * get; DoubleCheckProvider.wrap keeps the first result. For example, two ChecklistFragment
   * injections through availableChecklistFilterPresenterProvider receive one presenter. Two
   * ChecklistFilterFragment injections, by contrast, each reach checklistStatusFilterPresenter on
   * AppComponent again.
   */
  private void initialize(final AppComponent appComponentParam) {
    // Provider has a single get method, so a method reference on the AppComponent parameter is
    // enough to adapt a provision into a provider.
    this.activityResultSubjectProvider = appComponentParam::activityResultSubject;
    this.permissionResultSubjectProvider = appComponentParam::permissionResultSubject;
    // The factory is handed the two subject providers assigned just above. Those assignments must
    // stay ahead of this one, or it would capture null. Because of the wrap, the router is built
    // on first get and then reused by every activity component.
    this.resultRouterProvider = DoubleCheckProvider.wrap(
        ResultRouterProvider.create(permissionResultSubjectProvider, activityResultSubjectProvider));
    // Left unwrapped here; the caching happens one level down, in each ViewInjectorImpl's
    // KeyboardVisibilityListener provider.
    this.keyboardStateSubjectProvider = appComponentParam::keyboardStateSubject;
    this.levelListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::levelListPresenter);
    this.availableChecklistFilterPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::availableChecklistFilterPresenter);
    this.checklistFilterPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistFilterPresenter);
    this.checklistSignaturesPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistSignaturesPresenter);
    // Unwrapped, unlike its neighbours. ChecklistFilterFragment gets whatever
    // checklistStatusFilterPresenter returns on each injection instead of a presenter kept by this
    // component.
    this.checklistStatusFilterPresenterProvider = appComponentParam::checklistStatusFilterPresenter;
    this.checklistTemplatesPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistTemplatesPresenter);
    this.checklistTemplatesFilterPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistTemplatesFilterPresenter);
    // Helper bindings such as the assignee list manager and date utils are unwrapped; each get
    // delegates to AppComponent.
    this.assigneeListManagerProvider = appComponentParam::assigneeListManager;
    this.dateUtilsProvider = appComponentParam::dateUtils;
    this.selranexListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexListPresenter);
    this.breadCrumbPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::breadCrumbPresenter);
    this.searchPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::searchPresenter);
    this.lbsTreePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::lbsTreePresenter);
    this.documentLocationsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::documentLocationsPresenter);
    this.requiredEditPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::requiredEditPresenter);
    this.lengthEditPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::lengthEditPresenter);
    this.textEditPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::textEditPresenter);
    this.datePickerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::datePickerPresenter);
    this.checklistDetailsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistDetailsPresenter);
    // Unwrapped like the other shared helpers; read by the checklist detail, issue adapter and
    // MainActivity injections through this one field.
    this.lbsLocationListProvider = appComponentParam::lbsLocationList;
    this.checklistDetailPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistDetailPresenter);
    this.appContextProviderProvider = appComponentParam::appContextProvider;
    // Wrapped and read by many screens. The checklist, daily log detail, note, issue edit and
    // custom attribute injections and MainActivity all receive the same PhotoSourcePresenter while
    // this component lives.
    this.photoSourcePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::photoSourcePresenter);
    this.fileOpenerProvider = appComponentParam::fileOpener;
    // Unwrapped; several adapters, fragments and MainActivity each get a value straight from
    // AppComponent.imageLoader.
    this.imageLoaderProvider = appComponentParam::imageLoader;
    this.checklistPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistPresenter);
    this.issueDisplayHelperProvider = appComponentParam::issueDisplayHelper;
    this.settingsRepositoryProvider = appComponentParam::getSettingsRepository;
    this.checklistAddAttachmentsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistAddAttachmentsPresenter);
    this.checklistFilesPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistFilesPresenter);
    this.checklistDetailPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::checklistDetailPresenter2);
    this.checklistStatusPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistStatusPresenter);
    this.checklistSignaturePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistSignaturePresenter);
    // Unwrapped: app.checklist2.ChecklistFragment's setter receives a value fetched from
    // AppComponent on each inject.
    this.checklistMenuPresenterProvider = appComponentParam::checklistMenuPresenter;
    this.checklistMainPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistMainPresenter);
    this.checklistListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::checklistListPresenter);
    this.selranexAttachmentPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexAttachmentPresenter);
    // Unwrapped; FolderBrowseFragment's injector gets this factory provider alongside the wrapped
    // folder browse presenter.
    this.basePresenterFactoryProvider = appComponentParam::basePresenterFactory;
    this.folderBrowsePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::folderBrowsePresenter);
    this.documentAttachmentPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::documentAttachmentPresenter);
    this.issueStatusPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::issueStatusPresenter);
    this.issueViewerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::issueViewerPresenter);
    this.viewerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::viewerPresenter);
    // Unwrapped and shared by the ViewerFragment, SidebarFragment and MainActivity injections;
    // each get calls AppComponent.rfiScreenNavigator again.
    this.rfiScreenNavigatorProvider = appComponentParam::rfiScreenNavigator;
    this.sidebarPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::sidebarPresenter);
    this.issueSyncServiceProvider = appComponentParam::issueSyncService;
    // Unwrapped; the sidebar and MainActivity injections each fetch it afresh.
    this.viewerStateProvider = appComponentParam::viewerState;
    this.selranexStatusMultiSelectionPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexStatusMultiSelectionPresenter);
    this.selranexPriorityPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexPriorityPresenter);
    this.selranexSpecPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexSpecPresenter);
    this.progressPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::progressPresenter);
    this.propertiesPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::propertiesPresenter);
    this.searchResetPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::searchResetPresenter);
    this.syncOverviewPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::syncOverviewPresenter);
    this.laborWidgetPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::laborWidgetPresenter);
    this.lbsBrowsePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::lbsBrowsePresenter);
    this.lbsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::lbsPresenter);
    this.brisaLixPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::brisaLixPresenter);
    this.settingsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::settingsPresenter);
    this.projectListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::projectListPresenter);
    this.markupPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::markupPresenter);
    this.markupPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::markupPresenter2);
    this.appStatePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::appStatePresenter);
    this.checklistPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::checklistPresenter2);
    this.assigneeDialogPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::assigneeDialogPresenter);
    this.loginPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::loginPresenter);
    this.actionsReviewSyncPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::actionsReviewSyncPresenter);
    this.dailyLogListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::dailyLogListPresenter);
    this.dailyLogDetailPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::dailyLogDetailPresenter);
    this.dailyLogStatusMultiSelectionPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::dailyLogStatusMultiSelectionPresenter);
    this.webPagePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::webPagePresenter);
    this.calibrationPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::calibrationPresenter);
    this.downloadsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::downloadsPresenter);
    this.itemListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::itemListPresenter);
    this.bribeRiaPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaPresenter2);
    // Unwrapped. Each injection of app.issue.edit.IssueStatusFragment may receive a different edit
    // presenter, depending on what AppComponent returns, while the neighbouring bribeRiaPresenter2
    // binding is cached.
    this.bribeRiaEditPresenterProvider = appComponentParam::bribeRiaEditPresenter;
    this.bribeRiaListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaListPresenter);
    this.bribeRiaCommentsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaCommentsPresenter);
    this.projectSyncPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::projectSyncPresenter);
    this.syncStatusPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::syncStatusPresenter);
    this.sheetsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::sheetsPresenter);
    this.documentLocationNavigationPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::documentLocationNavigationPresenter);
    this.documentLocationsPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::documentLocationsPresenter2);
    this.debugMenuPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::debugMenuPresenter);
    this.photoEditPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::photoEditPresenter);
    this.issueGalleryPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::issueGalleryPresenter);
    this.filterListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::filterListPresenter);
    this.filterDueDatePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::filterDueDatePresenter);
    this.createdDatePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::createdDatePresenter);
    this.nestedSelectionSearchPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::nestedSelectionSearchPresenter);
    this.bribeRiaActionsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaActionsPresenter);
    this.partPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::partPresenter);
    // Unwrapped and passed as a provider to six assignee and search injectors, so each of them
    // calls AppComponent.sessionUserSync whenever it asks for a value.
    this.sessionUserSyncProvider = appComponentParam::sessionUserSync;
    this.assigneePickerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::assigneePickerPresenter);
    this.ownerListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::ownerListPresenter);
    this.createdByListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::createdByListPresenter);
    // Unwrapped, like rfiPresenter below; the RFI assignee picker, assignee list and MainActivity
    // read it through this field.
    this.rfiFormViewModelProvider = appComponentParam::rfiFormViewModel;
    this.searchPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::searchPresenter2);
    this.searchQueryPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::searchQueryPresenter);
    this.searchFilterPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::searchFilterPresenter);
    // Unwrapped; each get calls AppComponent.rfiPresenter. MainActivity and the two RFI assignee
    // fragments share one presenter only if that method returns one.
    this.rfiPresenterProvider = appComponentParam::rfiPresenter;
    this.assigneeListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::assigneeListPresenter);
    this.markupPresenter3Provider = DoubleCheckProvider.wrap(appComponentParam::markupPresenter3);
    this.searchSyncPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::searchSyncPresenter);
    this.loginPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::loginPresenter2);
    this.noteAttachmentPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::noteAttachmentPresenter);
    this.selranexManagerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::selranexManagerPresenter);
    this.rootCausePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::rootCausePresenter);
    this.bribeRiaPresenter3Provider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaPresenter3);
    this.bribeRiaAttachmentsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::bribeRiaAttachmentsPresenter);
    this.mileLioPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::mileLioPresenter);
    this.projectSelectorPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::projectSelectorPresenter);
    this.projectSyncPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::projectSyncPresenter2);
    this.sectionMenuPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::sectionMenuPresenter);
    this.fillPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::fillPresenter);
    this.markupTextSizePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::markupTextSizePresenter);
    this.markupPresenter4Provider = DoubleCheckProvider.wrap(appComponentParam::markupPresenter4);
    this.fillStylePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::fillStylePresenter);
    this.lineStylePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::lineStylePresenter);
    this.markupResetViewModelProvider = DoubleCheckProvider.wrap(appComponentParam::markupResetViewModel);
    this.brushPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::brushPresenter);
    this.markupStatusSpinnerPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::markupStatusSpinnerPresenter);
    // Unwrapped: the status spinner's injection reads it once per spinner, and each read goes to
    // AppComponent.
    this.bribeRiaStatusPresenterProvider = appComponentParam::bribeRiaStatusPresenter;
    this.markupMenuPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::markupMenuPresenter);
    // Unwrapped; each ColorPaletteAdapter injection hands its injector a provider that calls
    // AppComponent.colorPalettePresenter.
    this.colorPalettePresenterProvider = appComponentParam::colorPalettePresenter;
    this.measurementListPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::measurementListPresenter);
    this.measurementSettingsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::measurementSettingsPresenter);
    this.measurePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::measurePresenter);
    this.loginPresenter3Provider = DoubleCheckProvider.wrap(appComponentParam::loginPresenter3);
    this.welcomePresenterProvider = DoubleCheckProvider.wrap(appComponentParam::welcomePresenter);
    this.loginPresenter4Provider = DoubleCheckProvider.wrap(appComponentParam::loginPresenter4);
    this.weatherWidgetPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::weatherWidgetPresenter);
    this.weatherSettingsPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::weatherSettingsPresenter);
    // From here to the customAttributeRepository assignment, the bindings are unwrapped method
    // references, all read by the MainActivity injection.
    this.rfiCreateRequestProvider = appComponentParam::rfiCreateRequest;
    this.rfiSheetResolverProvider = appComponentParam::rfiSheetResolver;
    this.photoSourceSubjectProvider = appComponentParam::photoSourceSubject;
    this.rfiAttachmentActionsProviderProvider = appComponentParam::rfiAttachmentActionsProvider;
    // Same AppComponent method as activityResultSubjectProvider, kept in a second field. Both are
    // unwrapped, so each get reaches AppComponent.
    this.activityResultSubject2Provider = appComponentParam::activityResultSubject;
    this.viewerAnalyticsTrackerProvider = appComponentParam::viewerAnalyticsTracker;
    this.assigneeRequestProvider = appComponentParam::assigneeRequest;
    this.rfiDateRequestProvider = appComponentParam::rfiDateRequest;
    this.offlineRecordRepositoryProvider = appComponentParam::offlineRecordRepository;
    this.documentServiceProvider = appComponentParam::documentService;
    this.filterDataProviderProvider = appComponentParam::filterDataProvider;
    this.filterModelProvider = appComponentParam::filterModel;
    this.photoReviewPresenterProvider = appComponentParam::photoReviewPresenter;
    this.booleanSubjectProvider = appComponentParam::booleanSubject;
    this.customAttributeRepositoryProvider = appComponentParam::customAttributeRepository;
    // Wrapped, unlike the unwrapped run around it, so a MainActivity recreated under this
    // component gets back the same presenter.
    this.mainActivityPresenterProvider = DoubleCheckProvider.wrap(appComponentParam::mainActivityPresenter);
    // Back to unwrapped method references for the rest of MainActivity's dependencies.
    this.connectivityMonitorProvider = appComponentParam::connectivityMonitor;
    this.localeProviderProvider = appComponentParam::localeProvider;
    this.assigneeRequest2Provider = appComponentParam::assigneeRequest2;
    this.markupPermissionCheckerProvider = appComponentParam::markupPermissionChecker;
    this.photoSelectedSubjectProvider = appComponentParam::photoSelectedSubject;
    this.projectSelectorProvider = appComponentParam::projectSelector;
    this.rfiDataRepositoryProvider = appComponentParam::rfiDataRepository;
    // The two MileLioPresenter types come from different packages and are cached separately, one
    // for each MileLioFragment.
    this.mileLioPresenter2Provider = DoubleCheckProvider.wrap(appComponentParam::mileLioPresenter2);
    this.mileLioPresenter3Provider = DoubleCheckProvider.wrap(appComponentParam::mileLioPresenter3);
  }

  /**
   * Each call returns a new ViewInjectorImpl with its own keyboard listener cache. Everything else
   * it hands out comes from this object's provider fields or from AppComponent.
   */
  @Override
  public ViewInjector create(ActivityModule activityModule) {
    // The module is passed through Preconditions before use; the resulting activity component
    // keeps it in a field.
    Preconditions.checkClass(activityModule);
    return new ViewInjectorImpl(activityModule);
  }

  /**
   * Collects the one required input, the AppComponent, before construction; the builder holds no
   * other state.
   */
  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Stores the checked value and returns this builder for chaining; a second call replaces the
     * first.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkClass(appComponent);
      return this;
    }

    /**
     * Returns the factory interface rather than DaggerAppComponent, so callers can only create
     * activity components. Each call makes a new component with empty caches, so two builds from
     * one builder do not share presenters.
     */
    public ViewInjectorFactory build() {
      // build relies on appComponent having been given first; this check runs before any provider
      // field is initialized.
      Preconditions.checkSet(appComponent, AppComponent.class);
      return new DaggerAppComponent(appComponent);
    }
  }

  /**
   * One per activity instance. Bindings that hold the activity belong here.
   */
  private final class ViewInjectorImpl implements ViewInjector {
    private final ActivityModule activityModule;

    /**
     * Scoped to this activity component. One KeyboardVisibilityListener is built per activity
     * instance on first request and reused by every injection made through this ViewInjectorImpl.
     */
    private Provider<KeyboardVisibilityListener> keyboardVisibilityListenerProvider;

    /**
     * Called only from create; nothing here is shared with other activity components except
     * through the outer instance's fields.
     */
    private ViewInjectorImpl(ActivityModule activityModuleParam) {
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      // The lambda reads the outer keyboardStateSubjectProvider only when the listener is first
      // requested, so constructing this component calls nothing on AppComponent.
      this.keyboardVisibilityListenerProvider = DoubleCheckProvider.wrap(
          () -> new KeyboardVisibilityListener(keyboardStateSubjectProvider.get()));
    }

    /**
     * Delegates to the private helper that sets the members; the instance it returns is discarded
     * here.
     */
    @Override
    public void injectBaseActivity(BaseActivity activity) {
      injectBaseActivityMembers(activity);
    }

    /**
     * Gives the activity the router shared across this config-persistent component and the
     * listener owned by this activity component, then returns the same instance.
     */
    private BaseActivity injectBaseActivityMembers(BaseActivity instance) {
      ActivityMembersInjector.injectRouter(instance, resultRouterProvider.get());
      // Same listener object that login dialogs and LauncherActivity injected through this
      // activity component also receive.
      ActivityMembersInjector.injectVisibilityTracker(instance, keyboardVisibilityListenerProvider.get());
      return instance;
    }

    /**
     * Two injection styles appear below. A direct setter call reads the provider now, while a
     * members injector is handed the provider itself and decides when to call get. With a wrapped
     * provider, both yield the same cached presenter.
     */
    @Override
    public void inject(levels.LevelListFragment instance) {
      instance.setMLevelListPresenter(levelListPresenterProvider.get());
    }

    @Override
    public void injectChecklistFragment(checklist.filter.ChecklistFragment instance) {
      // Passing the wrapped provider means a recreated ChecklistFragment gets the presenter the
      // earlier one had, as long as this component is kept.
      new checklist.filter.ChecklistFragmentMembersInjector(availableChecklistFilterPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectMileLioFragment(checklist.filter.MileLioFragment instance) {
      new checklist.filter.MileLioFragmentMembersInjector(checklistFilterPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(checklist.filter.ChecklistSignaturesFragment instance) {
      new checklist.filter.StateFieldInjector(checklistSignaturesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(checklist.filter.ChecklistFilterFragment instance) {
      // The provider given here is unwrapped, so this fragment may get a fresh presenter on each
      // injection.
      new checklist.filter.ChecklistFilterFragmentMembersInjector(checklistStatusFilterPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(checklist.filter.ChecklistTemplatesFragment instance) {
      new checklist.filter.ChecklistTemplatesFragmentMembersInjector(checklistTemplatesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(checklist.filter.ChecklistTemplatesFilterFragment instance) {
      new checklist.filter.ChecklistTemplatesFilterFragmentMembersInjector(checklistTemplatesFilterPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(selranex.list.SelranexListAdapter instance) {
      // Both values are fetched from AppComponent on every adapter injection, because neither
      // provider is wrapped.
      instance.setAssigneeProvider(assigneeListManagerProvider.get());
      instance.setTextStyler(dateUtilsProvider.get());
    }

    @Override
    public void inject(selranex.list.SelranexListFragment instance) {
      instance.setPresenter(selranexListPresenterProvider.get());
    }

    @Override
    public void inject(app.di3.LbsSelectionFragment instance) {
      // breadCrumbPresenterProvider is also read by BreadCrumbFragment, so both screens get one
      // cached BreadCrumbPresenter from this component.
      new app.di3.ProjectFieldInjector(breadCrumbPresenterProvider, searchPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.di3.LocationFilterFragment instance) {
      new app.di3.StateFieldInjector(lbsTreePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.documentlocation.Location2dFragment instance) {
      instance.setDocumentLocationsManagerPresenter(documentLocationsPresenterProvider.get());
    }

    @Override
    public void inject(app.ui.edit.PresenterHostFragment instance) {
      new app.ui.edit.ValuePresenterInjector(requiredEditPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.ui.edit.PresenterFragment instance) {
      new app.ui.edit.SavePresenterInjector(lengthEditPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.ui.edit.EditTextFragment instance) {
      new app.ui.edit.EditPresenterInjector(textEditPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.ui.picker.PickerFragment instance) {
      new app.ui.picker.PickerPresenterInjector(datePickerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.detail.ChecklistDetailFragment instance) {
      // Mixes a wrapped presenter with three unwrapped helpers; only the presenter is sure to be
      // the same object across injections.
      new app.checklist.detail.ChecklistDetailFragmentInjector(checklistDetailsPresenterProvider, assigneeListManagerProvider, lbsLocationListProvider, dateUtilsProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.ui.ChecklistFragment instance) {
      // photoSourcePresenterProvider is the shared cached one, so the photo source seen here is
      // the same object MainActivity and the daily log and issue screens get.
      new app.checklist.ui.ChecklistFragmentMembersInjector(checklistDetailPresenterProvider, appContextProviderProvider, photoSourcePresenterProvider, fileOpenerProvider, dateUtilsProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.ui.AttachmentAdapter instance) {
      new app.checklist.ui.AttachmentAdapterInjector(imageLoaderProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.ui.ChecklistFailedItemsFragment instance) {
      new app.checklist.ui.PresenterInjector(checklistPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.ui.ChecklistAdapter instance) {
      // Five providers, none wrapped; each value comes straight from AppComponent when the
      // injector asks.
      new app.checklist.ui.CommentsPresenterInjector(assigneeListManagerProvider, issueDisplayHelperProvider, dateUtilsProvider, imageLoaderProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.ChecklistAddAttachmentsFragment instance) {
      new app.checklist.ModelMembersInjector(checklistAddAttachmentsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.files.ChecklistAttachmentsFragment instance) {
      new app.checklist.files.ChecklistItemMembersInjector(checklistFilesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.presenter.ChecklistDetailsFragment instance) {
      new app.checklist.presenter.ChecklistDetailsFragmentInjector(checklistDetailPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void injectChecklistStatusFragment(app.checklist.status.ChecklistStatusFragment instance) {
      new app.checklist.status.ChecklistStatusFragment_MembersInjector(checklistStatusPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist.signature.ChecklistSignatureFragment instance) {
      instance.setPresenter(checklistSignaturePresenterProvider.get());
    }

    @Override
    public void inject(app.checklist2.ChecklistFragment instance) {
      // Set from the unwrapped menu provider at injection time, so each inject reads AppComponent
      // again.
      instance.setPresenter(checklistMenuPresenterProvider.get());
    }

    @Override
    public void inject(app.checklist2.ChecklistTabsFragment instance) {
      // Combines the cached main presenter with the unwrapped settings repository.
      new app.checklist2.ChecklistHostFragmentMembersInjector(checklistMainPresenterProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist2.ChecklistListFragment instance) {
      new app.checklist2.ChecklistListFragmentMembersInjector(checklistListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.selranex.details.SelranexDetailsFragment instance) {
      // Four setters fed in order. Only the presenter comes from a cache; the other three go to
      // AppComponent on each call.
      instance.setSelranexDetailsPresenter(selranexAttachmentPresenterProvider.get());
      instance.setAssigneeProvider(assigneeListManagerProvider.get());
      instance.setDateUtil(dateUtilsProvider.get());
      instance.setFileOpenHelper(fileOpenerProvider.get());
    }

    @Override
    public void inject(app.folders.browse.FolderBrowseFragment instance) {
      new app.folders.browse.FolderBrowseFragmentInjector(basePresenterFactoryProvider, folderBrowsePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.document.DocumentAttachmentFragment instance) {
      instance.setDocumentAttachmentPresenter(documentAttachmentPresenterProvider.get());
    }

    @Override
    public void inject(app.issues.status2.IssueStatusFragment instance) {
      new app.issues.status2.IssueStatusFragment_MembersInjector(issueStatusPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.issues.BribeRiaAdapter instance) {
      // Same four unwrapped helpers as the checklist detail injection uses, here for the issue
      // adapter.
      new app.issues.BribeRiaAdapter_MembersInjector(assigneeListManagerProvider, issueDisplayHelperProvider, dateUtilsProvider, lbsLocationListProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.issues.list.BreadCrumbFragment instance) {
      // Receives the same cached BreadCrumbPresenter as LbsSelectionFragment.
      new app.issues.list.FilterPresenterMembersInjector(breadCrumbPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.viewer.IssueViewerFragment instance) {
      new app.viewer.PresenterMembersInjector(issueViewerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.viewer.ViewerFragment instance) {
      // fileOpener and rfiScreenNavigator are unwrapped, so only the viewer presenter is kept
      // across recreations.
      new app.viewer.ViewerFragmentMembersInjector(viewerPresenterProvider, fileOpenerProvider, rfiScreenNavigatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.viewer.sidebar.SidebarFragment instance) {
      // Six providers. The sidebar presenter is cached; settings, issue sync, assignee manager,
      // viewer state and navigator are each read from AppComponent when requested.
      new app.viewer.sidebar.SidebarFragment_MembersInjector(sidebarPresenterProvider, settingsRepositoryProvider, issueSyncServiceProvider, assigneeListManagerProvider, viewerStateProvider, rfiScreenNavigatorProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.di4.SelranexStatusMultiSelectionFragment instance) {
      new app.di4.DelegateInjector(selranexStatusMultiSelectionPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.di4.SelranexPriorityFragment instance) {
      new app.di4.ControllerInjector(selranexPriorityPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.di4.SelranexSpecFragment instance) {
      new app.di4.ScreenInjector(selranexSpecPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.progress.ProgressFragment instance) {
      new app.progress.ProgressMembersInjector(progressPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.modelproperties.PropertiesFragment instance) {
      new app.modelproperties.PropertiesFragmentInjector(propertiesPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.search.category.CategoryFilterFragment instance) {
      // CategoryFilterFragment is given the search reset presenter, which is cached in this
      // component.
      instance.setPresenter(searchResetPresenterProvider.get());
    }

    @Override
    public void inject(app.discard.SyncOverviewFragment instance) {
      instance.setSyncOverviewPresenter(syncOverviewPresenterProvider.get());
    }

    @Override
    public void inject(app.dailylog2.LaborWidgetAdapter instance) {
      new app.dailylog2.LaborWidgetAdapterMembersInjector(assigneeListManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog2.LaborWidgetFragment instance) {
      new app.dailylog2.LaborWidgetFragmentMembersInjector(laborWidgetPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.lbs.browse.LbsBrowseFragment instance) {
      new app.lbs.browse.LbsBrowseFragmentMembersInjector(lbsBrowsePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.lbs.picker.LbsPickerFragment instance) {
      new app.lbs.picker.LbsPickerMembersInjector(lbsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filelist.FileListAdapter instance) {
      new app.filelist.FileListAdapterInjector(imageLoaderProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.rfi.status.BrisaLixActivity instance) {
      // An activity injected through the same per-activity component as the fragments; its
      // presenter is cached in the outer component.
      new app.rfi.status.BrisaLixActivityInjector(brisaLixPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.settings.SettingsFragment instance) {
      new app.settings.SettingsFragment_MembersInjector(settingsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.project.list.ProjectListFragment instance) {
      new app.project.list.ProjectListFragmentInjector(projectListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.markup.ui.MarkupFragment instance) {
      new app.markup.ui.MarkupFragmentMembersInjector(markupPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectMarkupFragment(app.markup.MarkupFragment instance) {
      // Uses markupPresenter2Provider, the app.markup presenter; the app.markup.ui fragment above
      // uses markupPresenterProvider instead.
      new app.markup.MarkupFragment_MembersInjector(markupPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(app.session.RootFragment instance) {
      // RootFragment's injector gets the cached app state presenter.
      new app.session.RootFragmentInjector(appStatePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filter2.FilterAdapter instance) {
      // This app.filter2 FilterAdapter gets settings; the app.filter FilterAdapter further down
      // gets date utils instead.
      new app.filter2.FilterAdapterMembersInjector(settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist3.ChecklistFragment instance) {
      new app.checklist3.ChecklistFragmentInjector(settingsRepositoryProvider, checklistPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(app.assignee.dialog.AssigneeDialogFragment instance) {
      // datePickerPresenterProvider is the same cached provider PickerFragment uses, so both see
      // one DatePickerPresenter.
      new app.assignee.dialog.AssigneeDialogInjector(datePickerPresenterProvider, assigneeDialogPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.login.ui.LoginFragment instance) {
      new app.login.ui.LoginFragmentInjector(loginPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.sync.actionsreview2.SyncUploadsFragment instance) {
      instance.setPresenter(actionsReviewSyncPresenterProvider.get());
    }

    @Override
    public void injectFragment(app.dailylog.DailyLogFragment instance) {
      // DailyLogFragment goes through injectFragment; its injector gets the cached daily log list
      // presenter.
      new app.dailylog.DailyLogFragment_MembersInjector(dailyLogListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.presenter.DailyLogWidgetsAdapter instance) {
      new app.dailylog.presenter.DailyLogWidgetsAdapter_MembersInjector(assigneeListManagerProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.presenter.DailyLogDetailFragment instance) {
      // Six providers. The detail and photo source presenters are cached; the other four are
      // unwrapped helpers.
      new app.dailylog.presenter.DailyLogDetailFragment_MembersInjector(dailyLogDetailPresenterProvider, issueDisplayHelperProvider, assigneeListManagerProvider, dateUtilsProvider, settingsRepositoryProvider, photoSourcePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.selection.DailyLogStatusMultiSelectionFragment instance) {
      new app.dailylog.selection.EntityFieldInjector(dailyLogStatusMultiSelectionPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.webpage.WebPageFragment instance) {
      new app.webpage.PresenterInjector(webPagePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.calibration.CalibrationFragment instance) {
      new app.calibration.CalibrationFragmentInjector(calibrationPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.folder.DownloadsFragment instance) {
      new app.folder.DownloadsFragmentMembersInjector(downloadsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.folder.ItemListFragment instance) {
      new app.folder.ItemListFragmentMembersInjector(itemListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.issue.detail.CustomAttributeEditFragment instance) {
      // The cached photo source and detail presenters reach this fragment, while the assignee
      // manager and display helper are read afresh.
      new app.issue.detail.CustomAttributeEditFragmentInjector(assigneeListManagerProvider, issueDisplayHelperProvider, photoSourcePresenterProvider, bribeRiaPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(app.issue.edit.IssueStatusFragment instance) {
      // Only photoSourcePresenterProvider is cached here; the edit presenter and display helper
      // come from AppComponent on each request.
      new app.issue.edit.IssueStatusFragmentInjector(photoSourcePresenterProvider, bribeRiaEditPresenterProvider, issueDisplayHelperProvider).injectMembers(instance);
    }

    @Override
    public void injectBribeRiaFragment(app.issue.fieldview.BribeRiaFragment instance) {
      new app.issue.fieldview.BribeRiaFragment_MembersInjector(bribeRiaListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.issue.comments.BribeRiaCommentsFragment instance) {
      new app.issue.comments.BribeRiaCommentsFragmentInjector(bribeRiaCommentsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.issue.di.ProjectSyncFragment instance) {
      new app.issue.di.PresenterInjector(projectSyncPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.velnevik.VelneVikFragment instance) {
      // VelneVikFragment's setter gets the cached sync status presenter immediately.
      instance.setPresenter(syncStatusPresenterProvider.get());
    }

    @Override
    public void inject(app.folder2.StorageAdapter instance) {
      // StorageAdapter's injector is given only the unwrapped image loader and settings providers.
      new app.folder2.FolderPresenterMembersInjector(imageLoaderProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.sheets.SheetsFragment instance) {
      new app.sheets.SheetsFragment_MembersInjector(sheetsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.di.factories.DocumentLocationNavigationFragment instance) {
      instance.setMDocumentLocationNavigationManagerPresenter(documentLocationNavigationPresenterProvider.get());
    }

    @Override
    public void inject(app.di.factories.DocumentLocationsFragment instance) {
      new app.di.factories.ModelFieldInjector(documentLocationsPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(app.di.DebugMenuFragment instance) {
      new app.di.PresenterMembersInjector(debugMenuPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectPhotoDetail(app.photos.PhotoDetailFragment instance) {
      // Cached photo edit presenter plus the unwrapped image loader.
      new app.photos.PhotoDetailFragmentMembersInjector(photoEditPresenterProvider, imageLoaderProvider).injectMembers(instance);
    }

    @Override
    public void injectPhotoGallery(app.photos.PhotoGalleryAdapter instance) {
      new app.photos.PhotoGalleryAdapterMembersInjector(imageLoaderProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.photos.PhotoGalleryFragment instance) {
      new app.photos.PhotoGalleryFragmentMembersInjector(issueGalleryPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.ui.FilterListFragment instance) {
      new app.filter.ui.FilterListFragment_MembersInjector(filterListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.duedate.FilterDueDateListFragment instance) {
      new app.filter.duedate.FilterDueDateFragmentMembersInjector(filterDueDatePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.createddate.CreatedDatePickerFragment instance) {
      new app.filter.createddate.CreatedDatePickerMembersInjector(createdDatePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.FilterAdapter instance) {
      // Date utils only; the settings-based FilterAdapter is the app.filter2 one injected earlier.
      new app.filter.FilterAdapterMembersInjector(dateUtilsProvider).injectMembers(instance);
    }

    @Override
    public void injectNestedSelectionFragment(app.injection.fields.NestedSelectionFragment instance) {
      // The nested selection search presenter is cached. The plain nested selection presenter used
      // by FilterableSelectionFragment is fetched from AppComponent directly instead.
      instance.setPresenter(nestedSelectionSearchPresenterProvider.get());
    }

    @Override
    public void inject(briberia.actions.BribeRiaActionsFragment instance) {
      new briberia.actions.IssueViewMembersInjector(bribeRiaActionsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(modelpart.PartFragment instance) {
      new modelpart.PartFragmentMembersInjector(partPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.AssigneeDialogFragment instance) {
      // Only the unwrapped session user sync provider is passed, so this dialog reads it from
      // AppComponent whenever its injector asks.
      new assignee2.AssigneeDialogFragmentMembersInjector(sessionUserSyncProvider).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.AssigneeListFragment2 instance) {
      // assigneeListPresenter2 has no field in this component. The method reference calls
      // AppComponent each time, so nothing here caches that presenter.
      new assignee2.AssigneeListPresenterMembersInjector(sessionUserSyncProvider, appComponent::assigneeListPresenter2).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.AssigneePickerFragment instance) {
      new assignee2.AssigneePickerFragmentMembersInjector(assigneePickerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.OwnerAssigneeListFragment instance) {
      new assignee2.AssigneeListFragmentInjector(sessionUserSyncProvider, ownerListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.CreatedByAssigneeListFragment instance) {
      new assignee2.AssigneeSubviewMembersInjector(sessionUserSyncProvider, createdByListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.search.SearchFilterFragment instance) {
      new app.search.SearchFilterFragmentInjector(searchQueryPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.search.SearchFilterListFragment instance) {
      new app.search.SearchFilterListFragmentInjector(searchFilterPresenterProvider, sessionUserSyncProvider).injectMembers(instance);
    }

    @Override
    public void injectAssigneePicker(rfi.assignee.AssigneePickerFragment instance) {
      // Four providers: searchPresenter2 is cached, while the form view model, settings and RFI
      // presenter are unwrapped and read on request.
      new rfi.assignee.AssigneePickerFragmentInjector(rfiFormViewModelProvider, settingsRepositoryProvider, searchPresenter2Provider, rfiPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectAssigneeList(rfi.assignee.AssigneeListFragment instance) {
      // The assignee list presenter is cached; the other five providers are unwrapped.
      new rfi.assignee.AssigneeListFragmentInjector(assigneeListPresenterProvider, sessionUserSyncProvider, rfiPresenterProvider, settingsRepositoryProvider, rfiFormViewModelProvider, assigneeListManagerProvider).injectMembers(instance);
    }

    @Override
    public void inject(markup.MarkupListAdapter instance) {
      new markup.MarkupListAdapterMembersInjector(dateUtilsProvider).injectMembers(instance);
    }

    @Override
    public void inject(markup.MarkupListFragment instance) {
      new markup.MarkupListFragmentMembersInjector(markupPresenter3Provider).injectMembers(instance);
    }

    @Override
    public void inject(storage.search.StorageSearchPagerFragment instance) {
      instance.setPresenter(searchSyncPresenterProvider.get());
    }

    @Override
    public void inject(login.BaseLoginDialog instance) {
      // The login dialog gets the same router and keyboard listener that injectBaseActivityMembers
      // gives activities of this component, plus the cached login presenter.
      new login.LoginDialogMembersInjector(resultRouterProvider, keyboardVisibilityListenerProvider, loginPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(dailylog.attachment.ui.DailyLogNoteFragment instance) {
      new dailylog.attachment.ui.NoteFragmentMembersInjector(noteAttachmentPresenterProvider, photoSourcePresenterProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(dailylog.attachment.ui.DailyLogAttachmentAdapter instance) {
      new dailylog.attachment.ui.DailyLogAttachmentAdapterInjector(imageLoaderProvider).injectMembers(instance);
    }

    @Override
    public void inject(dailylog.di.SelranexManagerFragment instance) {
      // Settings, unwrapped, plus the cached manager presenter.
      new dailylog.di.PresenterMembersInjector(settingsRepositoryProvider, selranexManagerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectRootCauseListFragment(issue.rootcause.RootCauseListFragment instance) {
      new issue.rootcause.RootCauseListFragment_MembersInjector(rootCausePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(issue.create.view.BribeRiaFragment instance) {
      new issue.create.view.BribeRiaFragmentInjector(settingsRepositoryProvider, bribeRiaPresenter3Provider).injectMembers(instance);
    }

    @Override
    public void inject(issue.attachments.BribeRiaAttachmentsFragment instance) {
      new issue.attachments.BribeRiaAttachmentsFragment_MembersInjector(bribeRiaAttachmentsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectProjectsSpinner(com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner instance) {
      // Custom views are injected through the same component as fragments; this spinner gets the
      // cached project selector presenter.
      new com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinnerMembersInjector(projectSelectorPresenterProvider).injectMembers(instance);
    }

    @Override
    public void injectModelPartSelectionView(com.evrinex.bim.docs.ui.viewer.modelpart.contextualmenu.ModelPartSelectionView instance) {
      new app.modelpart.selection.ModelPartSelectionViewMembersInjector(sectionMenuPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.fill.FillAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.fill.FillAdapterMembersInjector(fillPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizeAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizeAdapterMembersInjector(markupTextSizePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.MarkupFragment instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.MarkupFragmentMembersInjector(markupPresenter4Provider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleView instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleViewMembersInjector(fillStylePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStyleView instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStyleViewMembersInjector(lineStylePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout instance) {
      // The view and its injector live in different packages; what is passed is the cached reset
      // view model.
      new app.ui.markup.MarkupStyleFrameLayoutInjector(markupResetViewModelProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.brush.BrushAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.brush.BrushAdapterMembersInjector(brushPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinnerMembersInjector(markupStatusSpinnerPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusSpinner instance) {
      // A static injector method, with the value read now. Since the provider is unwrapped, each
      // spinner triggers its own AppComponent call.
      com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusSpinnerMembersInjector.injectPresenter(instance, bribeRiaStatusPresenterProvider.get());
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView instance) {
      // The view's setter gets the cached markup menu presenter, read at injection time.
      instance.setMMarkupBoundingBoxSelectionPresenter(markupMenuPresenterProvider.get());
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapterMembersInjector(colorPalettePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasurementListAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.measure.MeasurementListAdapter_MembersInjector(measurementListPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner instance) {
      new com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner_MembersInjector(measurementSettingsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasureFragment instance) {
      new com.evrinex.bim.docs.ui.viewer.measure.MeasureFragmentInjector(measurePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.launcher.LauncherActivity instance) {
      // Built through a static create factory rather than a constructor. LauncherActivity gets the
      // shared router, this activity component's keyboard listener and the cached loginPresenter3.
      com.evrinex.bim.docs.ui.launcher.LauncherActivityMembersInjector.create(resultRouterProvider, keyboardVisibilityListenerProvider, loginPresenter3Provider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.welcome.WelcomeFragment instance) {
      // Also built through create; the provider carries the OptionsMenuHost type returned by
      // AppComponent.welcomePresenter.
      com.evrinex.bim.docs.ui.welcome.WelcomeFragment_MembersInjector.create(welcomePresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(app.injection2.LoginFragment instance) {
      // Receives the app.injection2 login presenter, cached here.
      new app.injection2.ComponentInjector(loginPresenter4Provider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherFragment instance) {
      // The weather presenter is cached; date utils and settings are not.
      new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherFragment_MembersInjector(weatherWidgetPresenterProvider, dateUtilsProvider, settingsRepositoryProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner instance) {
      new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner_MembersInjector(weatherSettingsPresenterProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.main.MainActivity instance) {
      // Thirty-four static setter calls, each reading one provider now. Only
      // photoSourcePresenterProvider and mainActivityPresenterProvider are wrapped; every other
      // value comes from a fresh AppComponent call on each MainActivity injection.
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectDialogHelper(instance, rfiScreenNavigatorProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectNavigationHelper(instance, rfiPresenterProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectLocationSource(instance, rfiCreateRequestProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectSyncManager(instance, rfiSheetResolverProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectUploadQueue(instance, photoSourceSubjectProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectIssueFilter(instance, rfiAttachmentActionsProviderProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectPhotoRepository(instance, photoSourcePresenterProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectDataStore(instance, viewerStateProvider.get());
      // Uses the second activity result subject field; the ResultRouter given to base activities
      // is built from the first.
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectFeatureFlags(instance, activityResultSubject2Provider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectOfflineStore(instance, viewerAnalyticsTrackerProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectNavigator(instance, appContextProviderProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectEventBus(instance, settingsRepositoryProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectConfigRepository(instance, assigneeListManagerProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectSettingsStore(instance, assigneeRequestProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectIssueRepository(instance, rfiFormViewModelProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectPreferences(instance, rfiDateRequestProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectBraveVan(instance, offlineRecordRepositoryProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectShareHelper(instance, documentServiceProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectFileStore(instance, filterDataProviderProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectSessionStore(instance, filterModelProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectErrorHandler(instance, imageLoaderProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectAnalyticsTracker(instance, photoReviewPresenterProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectDataSyncer(instance, booleanSubjectProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectProjectsCache(instance, customAttributeRepositoryProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectAttachmentLoader(instance, issueDisplayHelperProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectUserSession(instance, lbsLocationListProvider.get());
      // Apart from the photo source presenter, this is the only MainActivity value that this
      // component keeps between injections.
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenterProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectDialogManager(instance, connectivityMonitorProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectNetworkMonitor(instance, localeProviderProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectCameraHelper(instance, assigneeRequest2Provider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectFileDownloader(instance, markupPermissionCheckerProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectSelectedPhotoSubject(instance, photoSelectedSubjectProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectSyncScheduler(instance, projectSelectorProvider.get());
      com.evrinex.bim.docs.ui.main.MainActivity_MembersInjector.injectImageLoader(instance, rfiDataRepositoryProvider.get());
    }

    @Override
    public void inject(milelio.ui.MileLioFragment instance) {
      // Each MileLioFragment type gets its own cached presenter from the field for its package.
      new milelio.ui.MileLioFragmentMembersInjector(mileLioPresenter2Provider).injectMembers(instance);
    }

    @Override
    public void inject(milelio.view.MileLioFragment instance) {
      new milelio.view.MileLioFragment_MembersInjector(mileLioPresenter3Provider).injectMembers(instance);
    }
  
    /**
     * No fields are set for DocumentLocationActivity; calling this leaves the instance unchanged.
     */
    @Override
    public void inject(com.evrinex.bim.docs.ui.documentlbs.activity.DocumentLocationActivity instance) {
    }

    /**
     * Likewise, nothing is set for SettingsActivity here.
     */
    @Override
    public void inject(com.evrinex.bim.docs.ui.settings.SettingsActivity instance) {
    }

    /**
     * Nothing is set for FolderFragmentBase here.
     */
    @Override
    public void inject(app.provider.FolderFragmentBase instance) {
    }

    @Override
    public void inject(storage.search.StorageSearchFragment instance) {
      // Bindings from here on do not use the provider fields. The presenter is requested from
      // AppComponent at injection time, and nothing in this component keeps it.
      instance.setPresenter(appComponent.storageSearchPresenter());
    }

    @Override
    public void inject(app.folder2.FolderFragment instance) {
      // A method reference rather than a call: the injector decides when
      // AppComponent.folderPresenter runs, possibly more than once.
      new app.folder2.FolderFragmentMembersInjector(appComponent::folderPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment instance) {
      com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment_MembersInjector.injectPresenter(instance, appComponent.projectSelectionPresenter());
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment instance) {
      com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment_MembersInjector.injectPresenter(instance, appComponent.simpleUriPresenter());
    }

    @Override
    public void inject(galtenor.SelectGalteNorFragment instance) {
      // SelectGalteNorFragment and LocationDocumentsFragment each trigger their own
      // selectGalteNorPresenter call; whether they share one presenter is decided by AppComponent.
      instance.setSelectGalteNorPresenter(appComponent.selectGalteNorPresenter());
    }

    @Override
    public void inject(galtenor.LocationDocumentsFragment instance) {
      // Same setter and presenter method as SelectGalteNorFragment, called again for this
      // fragment.
      instance.setSelectGalteNorPresenter(appComponent.selectGalteNorPresenter());
    }

    @Override
    public void inject(app.dailylog.selection.DailyLogsFilterSelectionFragment instance) {
      // This ItemFieldInjector comes from app.dailylog.selection, distinct from the app.injection
      // one used for SelectionModeDialog.
      new app.dailylog.selection.ItemFieldInjector(appComponent::dailyLogsFilterSelectionPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.di.factories.DocumentLocationsPageFragment instance) {
      instance.setMDocumentLocationsPagePresenter(appComponent.documentLocationsPagePresenter());
    }

    @Override
    public void inject(app.di4.SelranexStatusFilterFragment instance) {
      new app.di4.ViewModelInjector(appComponent::selranexStatusFilterPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.di6.ListAttributeFragment instance) {
      new app.di6.DataMembersInjector(appComponent::listAttributePresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.di6.SingleListAttributeFragment instance) {
      // setBaseListAttributeListPresenter is also used by FilterableSelectionFragment,
      // LocationFilterFragment and CategoryFilterScreen, each fed a different AppComponent
      // provision.
      instance.setBaseListAttributeListPresenter(appComponent.singleListAttributePresenter());
    }

    @Override
    public void inject(app.injection.SelectionModeDialog instance) {
      new app.injection.ItemFieldInjector(appComponent::selectionModePresenter).injectMembers(instance);
    }

    @Override
    public void injectFilterableSelectionFragment(app.injection.fields.FilterableSelectionFragment instance) {
      instance.setBaseListAttributeListPresenter(appComponent.nestedSelectionPresenter());
    }

    @Override
    public void inject(app.issues.list.LocationFilterFragment instance) {
      instance.setBaseListAttributeListPresenter(appComponent.locationFilterListPresenter());
    }

    @Override
    public void inject(app.issues.status.FilterIssueStatusFragment instance) {
      instance.setMStatusListPresenter(appComponent.bribeRiaStatusFilterPresenter());
    }

    @Override
    public void inject(app.search.category.CategoryFilterScreen instance) {
      instance.setBaseListAttributeListPresenter(appComponent.categoryFilterPresenter());
    }

    /**
     * Nothing is set for MarkupTextStyleView here; the call has no effect on the instance.
     */
    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.text.MarkupTextStyleView instance) {
    }

    @Override
    public void injectMarkupActionMenu(com.evrinex.bim.docs.ui.markup.MarkupActionMenu instance) {
      new com.evrinex.bim.docs.ui.markup.MarkupActionMenuMembersInjector(appComponent::markupEditPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.ui.navigation.MainNavigationFragment instance) {
      // Four method references, so the page presenter, file opener, settings and navigator are
      // each fetched from AppComponent when the injector asks. Settings comes from
      // settingsRepository(), not getSettingsRepository().
      new app.ui.navigation.MainNavigationFragment_MembersInjector(appComponent::mainPagePresenter, appComponent::fileOpener, appComponent::settingsRepository, appComponent::rfiScreenNavigator).injectMembers(instance);
    }

    @Override
    public void inject(app.issues.field.BribeRiaDetailFragment instance) {
      // Five method references, none cached in this component.
      new app.issues.field.BribeRiaDetailFragment_MembersInjector(appComponent::assigneeListManager, appComponent::issueDisplayHelper, appComponent::imageLoader, appComponent::settingsRepository, appComponent::bribeRiaDetailsPresenter).injectMembers(instance);
    }

    @Override
    public void inject(ui.presenter.fragment.PresenterFragment instance) {
      new ui.presenter.fragment.PresenterFragmentInjector(appComponent::presenterImpl).injectMembers(instance);
    }

    @Override
    public void inject(app.issuestatus.IssueStatusActivity instance) {
      new app.issuestatus.IssueStatusActivityMembersInjector(appComponent::issueStatusPresenter2).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolAdapter instance) {
      new com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolAdapterMembersInjector(appComponent::markupToolsPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.DailyLogListAdapter instance) {
      // Same helper set as the checklist2 adapter further down, but passed as method references,
      // so the injector controls when they are fetched.
      new app.dailylog.DailyLogListAdapter_MembersInjector(appComponent::assigneeListManager, appComponent::lbsLocationList, appComponent::settingsRepository, appComponent::dateUtils).injectMembers(instance);
    }

    @Override
    public void inject(app.rootcause.BribeRiaStatusFilterFragment instance) {
      new app.rootcause.BribeRiaStatusFilterFragmentMembersInjector(appComponent::rootCauseFilterPresenter).injectMembers(instance);
    }

    @Override
    public void inject(assignee2.AssigneeListFragment instance) {
      new assignee2.AssigneeListFragmentMembersInjector(appComponent::assigneePresenter, appComponent::sessionUserSync).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.widget.DailyLogWidgetFragment instance) {
      // settingsRepository is passed as both the first and the third provider, with the presenter
      // in the middle.
      new app.dailylog.widget.DailyLogWidgetMembersInjector(appComponent::settingsRepository, appComponent::dailyLogWidgetPresenter, appComponent::settingsRepository).injectMembers(instance);
    }

    @Override
    public void inject(app.dailylog.list.DailyLogListFragment instance) {
      // A direct call, so each DailyLogListFragment injection asks AppComponent for a
      // DailyLogPresenter.
      instance.setDailyLogStore(appComponent.dailyLogPresenter());
    }

    @Override
    public void inject(issue.create.view.RfiFragment instance) {
      // As with the daily log widget injection, settingsRepository fills the first and third slots
      // around the RFI presenter.
      new issue.create.view.RfiFragmentInjector(appComponent::settingsRepository, appComponent::rfiPresenter2, appComponent::settingsRepository).injectMembers(instance);
    }

    @Override
    public void inject(app.photos.PhotoAttachmentFragment instance) {
      new app.photos.PhotoAttachmentFragmentMembersInjector(appComponent::photoPresenterSelector).injectMembers(instance);
    }

    @Override
    public void inject(markup.status.MarkupStatusView instance) {
      new markup.status.MarkupStatusView_MembersInjector(appComponent::markupStatusPresenter).injectMembers(instance);
    }

    @Override
    public void injectMarkupStatusFragment(markup.status.MarkupStatusFragment instance) {
      new markup.status.MarkupStatusFragment_MembersInjector(appComponent::markupStatusListPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.checklist2.ChecklistAdapter instance) {
      // Four static setters, each value fetched from AppComponent right now; none pass through
      // this component's provider fields.
      app.checklist2.ChecklistAdapterMembersInjector.injectSession(instance, appComponent.assigneeListManager());
      app.checklist2.ChecklistAdapterMembersInjector.injectDateFormatter(instance, appComponent.dateUtils());
      app.checklist2.ChecklistAdapterMembersInjector.injectLbsRepository(instance, appComponent.lbsLocationList());
      app.checklist2.ChecklistAdapterMembersInjector.injectFeatureToggles(instance, appComponent.settingsRepository());
    }

    @Override
    public void inject(app.issues.ui.BribeRiaListFragment instance) {
      new app.issues.ui.BribeRiaListFragmentMembersInjector(appComponent::bribeRiaListPresenter2).injectMembers(instance);
    }

    @Override
    public void inject(ui.briberia.BribeRiaListFragment instance) {
      new ui.briberia.BribeRiaListFragmentMembersInjector(appComponent::bribeRiaPresenter4).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.createddate.CreatedDateFilterFragment instance) {
      // HostPresenter::new is a constructor reference, so every get builds a new HostPresenter
      // that neither component keeps; nothing is shared between injections through this provider.
      new app.mvp2.PresenterMembersInjector<app.mvp2.HostPresenter<app.mvp2.FragmentHostView>>(app.mvp2.HostPresenter::new).injectMembers(instance);
    }

    @Override
    public void inject(app.filter.duedate.FilterDueDateFragment instance) {
      // Same constructor-reference provider as CreatedDateFilterFragment, so
      // FilterDueDateFragment's presenter is never the same object as that fragment's.
      new app.mvp2.PresenterMembersInjector<app.mvp2.HostPresenter<app.mvp2.FragmentHostView>>(app.mvp2.HostPresenter::new).injectMembers(instance);
    }

    @Override
    public void injectRootCauseListActivity(issue.rootcause.RootCauseListActivity instance) {
      // An activity gets the same fresh-HostPresenter provider as the two filter fragments above.
      new app.mvp2.PresenterMembersInjector<app.mvp2.HostPresenter<app.mvp2.FragmentHostView>>(app.mvp2.HostPresenter::new).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitDialogFragment instance) {
      // The temperature unit dialog gets its selection presenter through a method reference, with
      // no caching here.
      new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitDialogFragment_MembersInjector(appComponent::temperatureUnitSelectionPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitDialogFragment instance) {
      // Same pattern for the measurement unit dialog.
      new com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitDialogFragment_MembersInjector(appComponent::measurementUnitSelectionPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.filelist.RecentlyViewedFragment instance) {
      new app.filelist.RecentlyViewedFragmentInjector(appComponent::recentlyViewedPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeFragment instance) {
      new com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeFragment_MembersInjector(appComponent::storageSortTypePresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatFragment instance) {
      new com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatFragment_MembersInjector(appComponent::storageViewFormatPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.photos.PhotoStripLayout instance) {
      // A layout view gets the image loader by method reference; AppComponent.imageLoader runs
      // when the injector asks.
      new com.evrinex.bim.docs.ui.photos.PhotoStripLayoutMembersInjector(appComponent::imageLoader).injectMembers(instance);
    }

    @Override
    public void inject(app.folder.FolderFragment instance) {
      // Two presenters, fragmentPresenter and folderPresenter2, both fetched from AppComponent on
      // request.
      new app.folder.FolderFragmentMembersInjector(appComponent::fragmentPresenter, appComponent::folderPresenter2).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout instance) {
      new com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout_MembersInjector(appComponent::drawerPresenter).injectMembers(instance);
    }

    @Override
    public void inject(app.callout.view.CalloutFragment instance) {
      // The callout presenter and the image loader are both passed as method references.
      new app.callout.view.CalloutFragmentMembersInjector(appComponent::calloutPresenter, appComponent::imageLoader).injectMembers(instance);
    }

    @Override
    public void inject(app.filter2.FilterFragment instance) {
      new app.filter2.FilterFragmentMembersInjector(appComponent::filterPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.measure.PrecisionDialog instance) {
      // PrecisionDialog's injector receives a method reference to measurementPrecisionPresenter.
      new com.evrinex.bim.docs.ui.viewer.measure.PrecisionDialogInjector(appComponent::measurementPrecisionPresenter).injectMembers(instance);
    }

    @Override
    public void inject(com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog instance) {
      // UnitSelectionDialog's presenter comes from AppComponent.unitSelectionPresenter whenever
      // its injector calls get.
      new com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog_MembersInjector(appComponent::unitSelectionPresenter).injectMembers(instance);
    }
}
}
