/*
 * Holds a provider for each dependency MainActivity receives and offers one static method for each
 * injected field declared in MainActivity. Each method writes the given value straight into that
 * package-private field. The constructor only stores the providers and never calls get().
 * MainActivity.onCreate later reads the fields and passes them to RfiDependencies, so they must be
 * set before that point. Parameter, field and target names often differ, for example
 * injectPreferences fills dateRequest and injectPresenter fills presenter2.
 */
package com.evrinex.bim.docs.ui.main;

import app.state.ViewerState;
import app.state.FilterModel;
import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;

import app.prefs.SettingsRepository;

import app.sync.RfiDataRepository;
import app.sync.FilterDataProvider;
import app.sync.ProjectSelector;
import app.sync.OfflineRecordRepository;
import app.sync.RfiAttachmentActionsProvider;
import app.sync.CustomAttributeRepository;
import app.sync.MarkupPermissionChecker;
import app.sync.RfiFormViewModel;

import app.presenters.RfiPresenter;

import app.viewer.RfiSheetResolver;

import welvatec.RfiScreenNavigator;

import app.util.ImageLoader;

import app.issues.format.IssueDisplayHelper;

import app.data.repository.LbsLocationList;

import app.ui.popup.PhotoReviewPresenter;

import app.photos.PhotoSourcePresenter;
import app.photos.PhotoSourceSubject;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;

import rfi.assignee.AssigneeRequest;

import app.di7.ViewerAnalyticsTracker;

import app.rfi.RfiCreateRequest;

import app.ui.picker.RfiDateRequest;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import provision.InstanceProvider;

import injection.InstanceInjector;

import R.ResultRouter;
import R.LocaleProvider;
import R.ActivityResultSubject;

import keyboard.KeyboardVisibilityListener;

import login.LoginPresenter;

public final class MainActivity_MembersInjector implements InstanceInjector<MainActivity> {
  /**
   * Yields a ResultRouter, the same type that LauncherActivityMembersInjector hands to
   * ActivityMembersInjector.injectRouter.
   */
  private final InstanceProvider<ResultRouter> sessionProvider;

  /**
   * Yields a KeyboardVisibilityListener, the type LauncherActivityMembersInjector passes to
   * ActivityMembersInjector.injectVisibilityTracker.
   */
  private final InstanceProvider<KeyboardVisibilityListener> helperProvider;

  /**
   * Yields a login.LoginPresenter, a different type from the app.login.LoginPresenter that
   * LauncherActivity holds, despite the same simple name.
   */
  private final InstanceProvider<LoginPresenter> baseProvider;

  /**
   * Feeds injectPresenter and so MainActivity.presenter2; MainActivityPresenter_Factory is such a
   * provider and builds a new presenter on each get().
   */
  private final InstanceProvider<MainActivityPresenter> presenterProvider;

  /**
   * Yields the AssigneeListManager that injectConfigRepository stores as configRepository.
   */
  private final InstanceProvider<AssigneeListManager> configRepositoryProvider;

  /**
   * Yields the ViewerState stored through injectDataStore into dataStore.
   */
  private final InstanceProvider<ViewerState> dataStoreProvider;

  /**
   * Yields the SettingsRepository stored through injectEventBus into eventBus.
   */
  private final InstanceProvider<SettingsRepository> eventBusProvider;

  /**
   * Yields the RfiDataRepository stored through injectImageLoader into imageLoader.
   */
  private final InstanceProvider<RfiDataRepository> imageLoaderProvider;

  /**
   * Yields the FilterModel stored through injectSessionStore into sessionStore.
   */
  private final InstanceProvider<FilterModel> sessionStoreProvider;

  /**
   * Yields the FilterDataProvider stored through injectFileStore into fileStore.
   */
  private final InstanceProvider<FilterDataProvider> fileStoreProvider;

  /**
   * Yields the RfiPresenter stored through injectNavigationHelper into navigationHelper.
   */
  private final InstanceProvider<RfiPresenter> navigationHelperProvider;

  /**
   * Yields the ProjectSelector stored through injectSyncScheduler into syncScheduler.
   */
  private final InstanceProvider<ProjectSelector> syncSchedulerProvider;

  /**
   * Yields the ConnectivityMonitor stored through injectDialogManager into dialogManager.
   */
  private final InstanceProvider<ConnectivityMonitor> dialogManagerProvider;

  /**
   * Yields the DocumentService stored through injectShareHelper into shareHelper.
   */
  private final InstanceProvider<DocumentService> shareHelperProvider;

  /**
   * Yields the AppContextProvider stored through injectNavigator into navigator.
   */
  private final InstanceProvider<AppContextProvider> navigatorProvider;

  /**
   * Yields the RfiSheetResolver stored through injectSyncManager into syncManager.
   */
  private final InstanceProvider<RfiSheetResolver> syncManagerProvider;

  /**
   * Yields the RfiScreenNavigator stored through injectDialogHelper into dialogHelper.
   */
  private final InstanceProvider<RfiScreenNavigator> dialogHelperProvider;

  /**
   * Yields an ImageLoader, which injectErrorHandler stores in the field named errorHandler; it is
   * distinct from the ErrorHandler that onCreate creates itself.
   */
  private final InstanceProvider<ImageLoader> errorHandlerProvider;

  /**
   * Yields the OfflineRecordRepository stored through injectBraveVan into braveVan.
   */
  private final InstanceProvider<OfflineRecordRepository> braveVanProvider;

  /**
   * Yields the RfiAttachmentActionsProvider stored through injectIssueFilter into issueFilter.
   */
  private final InstanceProvider<RfiAttachmentActionsProvider> issueFilterProvider;

  /**
   * Yields the IssueDisplayHelper stored through injectAttachmentLoader into attachmentLoader.
   */
  private final InstanceProvider<IssueDisplayHelper> attachmentLoaderProvider;

  /**
   * Yields the LbsLocationList stored through injectUserSession into userSession.
   */
  private final InstanceProvider<LbsLocationList> userSessionProvider;

  /**
   * Yields the CustomAttributeRepository stored through injectProjectsCache into projectsCache.
   */
  private final InstanceProvider<CustomAttributeRepository> projectsCacheProvider;

  /**
   * Yields the MarkupPermissionChecker stored through injectFileDownloader into fileDownloader.
   */
  private final InstanceProvider<MarkupPermissionChecker> fileDownloaderProvider;

  /**
   * Yields the PhotoReviewPresenter stored through injectAnalyticsTracker into analyticsTracker.
   */
  private final InstanceProvider<PhotoReviewPresenter> analyticsTrackerProvider;

  /**
   * Yields the PhotoSourcePresenter stored through injectPhotoRepository into photoRepository.
   */
  private final InstanceProvider<PhotoSourcePresenter> photoRepositoryProvider;

  /**
   * Yields the RfiFormViewModel stored through injectIssueRepository into issueRepository.
   */
  private final InstanceProvider<RfiFormViewModel> issueRepositoryProvider;

  /**
   * Yields the ViewerAnalyticsTracker stored through injectOfflineStore into offlineStore.
   */
  private final InstanceProvider<ViewerAnalyticsTracker> offlineStoreProvider;

  /**
   * The fully qualified assignee2.AssigneeRequest tells it apart from the imported
   * rfi.assignee.AssigneeRequest used by cameraHelperProvider; its value goes to settingsStore.
   */
  private final InstanceProvider<assignee2.AssigneeRequest> settingsStoreProvider;

  /**
   * Yields the PhotoSelectedSubject stored through injectSelectedPhotoSubject into
   * selectedPhotoSubject.
   */
  private final InstanceProvider<PhotoSelectedSubject> selectedPhotoSubjectProvider;

  /**
   * Named preferences but yields an RfiDateRequest, which injectPreferences puts into
   * MainActivity.dateRequest.
   */
  private final InstanceProvider<RfiDateRequest> preferencesProvider;

  /**
   * Yields the PhotoSourceSubject stored through injectUploadQueue into uploadQueue.
   */
  private final InstanceProvider<PhotoSourceSubject> uploadQueueProvider;

  /**
   * Yields the LocaleProvider stored as networkMonitor, which the OpenAttachmentSubject adapter in
   * onCreate emits attachments to.
   */
  private final InstanceProvider<LocaleProvider> networkMonitorProvider;

  /**
   * Yields the BooleanSubject stored through injectDataSyncer into dataSyncer.
   */
  private final InstanceProvider<BooleanSubject> dataSyncerProvider;

  /**
   * Yields the RfiCreateRequest stored through injectLocationSource into locationSource.
   */
  private final InstanceProvider<RfiCreateRequest> locationSourceProvider;

  /**
   * rfi.assignee.AssigneeRequest, not the assignee2 type of the same name; its value goes to
   * cameraHelper.
   */
  private final InstanceProvider<AssigneeRequest> cameraHelperProvider;

  /**
   * Yields the ActivityResultSubject stored through injectFeatureFlags into featureFlags.
   */
  private final InstanceProvider<ActivityResultSubject> featureFlagsProvider;

  /**
   * Only stores the providers in parameter order; because get() is not called here, building the
   * injector creates none of the dependencies.
   */
  public MainActivity_MembersInjector(InstanceProvider<ResultRouter> sessionProvider, InstanceProvider<KeyboardVisibilityListener> helperProvider, InstanceProvider<LoginPresenter> baseProvider, InstanceProvider<MainActivityPresenter> presenterProvider, InstanceProvider<AssigneeListManager> configRepositoryProvider, InstanceProvider<ViewerState> dataStoreProvider, InstanceProvider<SettingsRepository> eventBusProvider, InstanceProvider<RfiDataRepository> imageLoaderProvider, InstanceProvider<FilterModel> sessionStoreProvider, InstanceProvider<FilterDataProvider> fileStoreProvider, InstanceProvider<RfiPresenter> navigationHelperProvider, InstanceProvider<ProjectSelector> syncSchedulerProvider, InstanceProvider<ConnectivityMonitor> dialogManagerProvider, InstanceProvider<DocumentService> shareHelperProvider, InstanceProvider<AppContextProvider> navigatorProvider, InstanceProvider<RfiSheetResolver> syncManagerProvider, InstanceProvider<RfiScreenNavigator> dialogHelperProvider, InstanceProvider<ImageLoader> errorHandlerProvider, InstanceProvider<OfflineRecordRepository> braveVanProvider, InstanceProvider<RfiAttachmentActionsProvider> issueFilterProvider, InstanceProvider<IssueDisplayHelper> attachmentLoaderProvider, InstanceProvider<LbsLocationList> userSessionProvider, InstanceProvider<CustomAttributeRepository> projectsCacheProvider, InstanceProvider<MarkupPermissionChecker> fileDownloaderProvider, InstanceProvider<PhotoReviewPresenter> analyticsTrackerProvider, InstanceProvider<PhotoSourcePresenter> photoRepositoryProvider, InstanceProvider<RfiFormViewModel> issueRepositoryProvider, InstanceProvider<ViewerAnalyticsTracker> offlineStoreProvider, InstanceProvider<assignee2.AssigneeRequest> settingsStoreProvider, InstanceProvider<PhotoSelectedSubject> selectedPhotoSubjectProvider, InstanceProvider<RfiDateRequest> preferencesProvider, InstanceProvider<PhotoSourceSubject> uploadQueueProvider, InstanceProvider<LocaleProvider> networkMonitorProvider, InstanceProvider<BooleanSubject> dataSyncerProvider, InstanceProvider<RfiCreateRequest> locationSourceProvider, InstanceProvider<AssigneeRequest> cameraHelperProvider, InstanceProvider<ActivityResultSubject> featureFlagsProvider) {
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.braveVanProvider = braveVanProvider;
    this.issueFilterProvider = issueFilterProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
    this.userSessionProvider = userSessionProvider;
    this.projectsCacheProvider = projectsCacheProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.selectedPhotoSubjectProvider = selectedPhotoSubjectProvider;
    this.preferencesProvider = preferencesProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.dataSyncerProvider = dataSyncerProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Becomes argument 14 of RfiDependencies.initialize in MainActivity.onCreate.
   */
  public static void injectDialogHelper(MainActivity instance, RfiScreenNavigator dialogHelper) {
    // A plain field write with no null check, so a null passed here reaches
    // RfiDependencies.initialize as null; like every method below, it compiles only because this
    // class shares MainActivity's package.
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Becomes argument 7 of RfiDependencies.initialize.
   */
  public static void injectNavigationHelper(MainActivity instance, RfiPresenter navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  /**
   * Becomes argument 7 of RfiDependencies.initSubjects.
   */
  public static void injectLocationSource(MainActivity instance,
      RfiCreateRequest locationSource) {
    instance.locationSource = locationSource;
  }

  /**
   * Becomes argument 12 of RfiDependencies.initialize.
   */
  public static void injectSyncManager(MainActivity instance, RfiSheetResolver syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * Becomes argument 5 of RfiDependencies.initSubjects.
   */
  public static void injectUploadQueue(MainActivity instance,
      PhotoSourceSubject uploadQueue) {
    instance.uploadQueue = uploadQueue;
  }

  /**
   * Becomes argument 19 of RfiDependencies.initialize.
   */
  public static void injectIssueFilter(MainActivity instance,
      RfiAttachmentActionsProvider issueFilter) {
    instance.issueFilter = issueFilter;
  }

  /**
   * Becomes argument 27 of RfiDependencies.initialize.
   */
  public static void injectPhotoRepository(MainActivity instance,
      PhotoSourcePresenter photoRepository) {
    instance.photoRepository = photoRepository;
  }

  /**
   * Becomes argument 2 of RfiDependencies.initialize.
   */
  public static void injectDataStore(MainActivity instance, ViewerState dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * Becomes argument 9, the last, of RfiDependencies.initSubjects.
   */
  public static void injectFeatureFlags(MainActivity instance,
      ActivityResultSubject featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Becomes argument 32, the last, of RfiDependencies.initialize.
   */
  public static void injectOfflineStore(MainActivity instance,
      ViewerAnalyticsTracker offlineStore) {
    instance.offlineStore = offlineStore;
  }

  /**
   * Becomes argument 11 of RfiDependencies.initialize.
   */
  public static void injectNavigator(MainActivity instance, AppContextProvider navigator) {
    instance.navigator = navigator;
  }

  /**
   * Becomes argument 3 of RfiDependencies.initialize.
   */
  public static void injectEventBus(MainActivity instance, SettingsRepository eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Becomes argument 1 of RfiDependencies.initialize.
   */
  public static void injectConfigRepository(MainActivity instance,
      AssigneeListManager configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Becomes argument 1 of RfiDependencies.initSubjects.
   */
  public static void injectSettingsStore(MainActivity instance,
      assignee2.AssigneeRequest settingsStore) {
    instance.settingsStore = settingsStore;
  }

  /**
   * Becomes argument 29 of RfiDependencies.initialize.
   */
  public static void injectIssueRepository(MainActivity instance,
      RfiFormViewModel issueRepository) {
    instance.issueRepository = issueRepository;
  }

  /**
   * The preferences parameter lands in dateRequest, which becomes argument 4 of
   * RfiDependencies.initSubjects.
   */
  public static void injectPreferences(MainActivity instance, RfiDateRequest preferences) {
    instance.dateRequest = preferences;
  }

  /**
   * Becomes argument 16 of RfiDependencies.initialize.
   */
  public static void injectBraveVan(MainActivity instance,
      OfflineRecordRepository braveVan) {
    instance.braveVan = braveVan;
  }

  /**
   * Becomes argument 10 of RfiDependencies.initialize.
   */
  public static void injectShareHelper(MainActivity instance, DocumentService shareHelper) {
    instance.shareHelper = shareHelper;
  }

  /**
   * Becomes argument 6 of RfiDependencies.initialize.
   */
  public static void injectFileStore(MainActivity instance, FilterDataProvider fileStore) {
    instance.fileStore = fileStore;
  }

  /**
   * Becomes argument 5 of RfiDependencies.initialize.
   */
  public static void injectSessionStore(MainActivity instance, FilterModel sessionStore) {
    instance.sessionStore = sessionStore;
  }

  /**
   * Becomes argument 15 of RfiDependencies.initialize.
   */
  public static void injectErrorHandler(MainActivity instance, ImageLoader errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Becomes argument 26 of RfiDependencies.initialize.
   */
  public static void injectAnalyticsTracker(MainActivity instance,
      PhotoReviewPresenter analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Becomes argument 2 of RfiDependencies.initSubjects.
   */
  public static void injectDataSyncer(MainActivity instance, BooleanSubject dataSyncer) {
    instance.dataSyncer = dataSyncer;
  }

  /**
   * Becomes argument 22 of RfiDependencies.initialize.
   */
  public static void injectProjectsCache(MainActivity instance,
      CustomAttributeRepository projectsCache) {
    instance.projectsCache = projectsCache;
  }

  /**
   * Becomes argument 20 of RfiDependencies.initialize.
   */
  public static void injectAttachmentLoader(MainActivity instance,
      IssueDisplayHelper attachmentLoader) {
    instance.attachmentLoader = attachmentLoader;
  }

  /**
   * Becomes argument 21 of RfiDependencies.initialize.
   */
  public static void injectUserSession(MainActivity instance, LbsLocationList userSession) {
    instance.userSession = userSession;
  }

  /**
   * The target is presenter2, not a field named presenter; onCreate calls attachView on it right
   * after injection, so it must be set by then.
   */
  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter2 = presenter;
  }

  /**
   * Becomes argument 9 of RfiDependencies.initialize.
   */
  public static void injectDialogManager(MainActivity instance,
      ConnectivityMonitor dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * Becomes argument 6 of RfiDependencies.initSubjects.
   */
  public static void injectNetworkMonitor(MainActivity instance,
      LocaleProvider networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Becomes argument 8 of RfiDependencies.initSubjects.
   */
  public static void injectCameraHelper(MainActivity instance, AssigneeRequest cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  /**
   * Becomes argument 23 of RfiDependencies.initialize.
   */
  public static void injectFileDownloader(MainActivity instance,
      MarkupPermissionChecker fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  /**
   * Becomes argument 3 of RfiDependencies.initSubjects.
   */
  public static void injectSelectedPhotoSubject(MainActivity instance,
      PhotoSelectedSubject selectedPhotoSubject) {
    instance.selectedPhotoSubject = selectedPhotoSubject;
  }

  /**
   * Becomes argument 8 of RfiDependencies.initialize.
   */
  public static void injectSyncScheduler(MainActivity instance,
      ProjectSelector syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  /**
   * Becomes argument 4 of RfiDependencies.initialize.
   */
  public static void injectImageLoader(MainActivity instance, RfiDataRepository imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
