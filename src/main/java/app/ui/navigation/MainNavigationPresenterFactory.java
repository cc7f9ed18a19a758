package app.ui.navigation;

import app.sync.ActionRequestHandler;
import app.sync.OfflineDownloadManager;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;

import app.state.AppStateManager;
import app.state.ConnectivityMonitor;
import app.state.LbsSelectionHolderFactory;
import app.state.StorageScreenStore;

import app.migration.DataMigrator;

import Q9.a_2;

import app.prefs.SettingsRepository;

import app.data.repository.MainPageItemsProvider;

import app.di7.ViewerAnalyticsTracker;

import app.modal.PublishedBooleanSubject;

import app.assignee.GeoRegionProvider;

import R.LocaleProvider;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Builds a new MainPagePresenter on every get() call. Nothing is cached here, so any reuse of one
 * presenter has to be arranged by the caller.
 */
public final class MainNavigationPresenterFactory implements a_2<MainPagePresenter> {
  private final a_2<SessionUserSync> sessionManager;
  private final a_2<ActionRequestHandler> userRepository;
  private final a_2<ConnectivityMonitor> projectRepository;
  private final a_2<StorageScreenStore> issueRepository;
  private final a_2<SettingsRepository> eventBus;
  private final a_2<ProjectSelector> fileRepository;
  private final a_2<MainPageItemsProvider> navigator;
  private final a_2<ViewerAnalyticsTracker> preferences;
  private final a_2<PhotoSelectedSubject> photoSelectedSubject;
  private final a_2<DrawerLockedSubject> drawerLockedSubject;
  private final a_2<PublishedBooleanSubject> analyticsTracker;
  private final a_2<DataMigrator> rfiRepository;
  private final a_2<GeoRegionProvider> storageRepository;
  private final a_2<LocaleProvider> networkState;
  private final a_2<OfflineDownloadManager> mainPageRepository;
  private final a_2<SelranexRepository> configProvider;
  private final a_2<LbsSelectionHolderFactory> permissionChecker;
  private final a_2<AppStateManager> logger;

  /**
   * Only stores the eighteen sources. None of them is asked for a value until get() runs.
   */
  public MainNavigationPresenterFactory(a_2<SessionUserSync> sessionManager,
      a_2<ActionRequestHandler> userRepository,
      a_2<ConnectivityMonitor> projectRepository, a_2<StorageScreenStore> issueRepository,
      a_2<SettingsRepository> eventBus,
      a_2<ProjectSelector> fileRepository,
      a_2<MainPageItemsProvider> navigator, a_2<ViewerAnalyticsTracker> preferences,
      a_2<PhotoSelectedSubject> photoSelectedSubject,
      a_2<DrawerLockedSubject> drawerLockedSubject,
      a_2<PublishedBooleanSubject> analyticsTracker,
      a_2<DataMigrator> rfiRepository, a_2<GeoRegionProvider> storageRepository,
      a_2<LocaleProvider> networkState,
      a_2<OfflineDownloadManager> mainPageRepository,
      a_2<SelranexRepository> configProvider,
      a_2<LbsSelectionHolderFactory> permissionChecker, a_2<AppStateManager> logger) {
    this.sessionManager = sessionManager;
    this.userRepository = userRepository;
    this.projectRepository = projectRepository;
    this.issueRepository = issueRepository;
    this.eventBus = eventBus;
    this.fileRepository = fileRepository;
    this.navigator = navigator;
    this.preferences = preferences;
    this.photoSelectedSubject = photoSelectedSubject;
    this.drawerLockedSubject = drawerLockedSubject;
    this.analyticsTracker = analyticsTracker;
    this.rfiRepository = rfiRepository;
    this.storageRepository = storageRepository;
    this.networkState = networkState;
    this.mainPageRepository = mainPageRepository;
    this.configProvider = configProvider;
    this.permissionChecker = permissionChecker;
    this.logger = logger;
  }

  /**
   * Static equivalent of the constructor. It takes the same arguments in the same order.
   */
  public static MainNavigationPresenterFactory create(a_2<SessionUserSync> sessionManager,
      a_2<ActionRequestHandler> userRepository,
      a_2<ConnectivityMonitor> projectRepository, a_2<StorageScreenStore> issueRepository,
      a_2<SettingsRepository> eventBus,
      a_2<ProjectSelector> fileRepository,
      a_2<MainPageItemsProvider> navigator, a_2<ViewerAnalyticsTracker> preferences,
      a_2<PhotoSelectedSubject> photoSelectedSubject,
      a_2<DrawerLockedSubject> drawerLockedSubject,
      a_2<PublishedBooleanSubject> analyticsTracker,
      a_2<DataMigrator> rfiRepository, a_2<GeoRegionProvider> storageRepository,
      a_2<LocaleProvider> networkState,
      a_2<OfflineDownloadManager> mainPageRepository,
      a_2<SelranexRepository> configProvider,
      a_2<LbsSelectionHolderFactory> permissionChecker, a_2<AppStateManager> logger) {
    return new MainNavigationPresenterFactory(sessionManager, userRepository, projectRepository,
        issueRepository, eventBus, fileRepository, navigator, preferences,
        photoSelectedSubject, drawerLockedSubject, analyticsTracker, rfiRepository,
        storageRepository, networkState, mainPageRepository, configProvider,
        permissionChecker, logger);
  }

  /**
   * Builds the presenter from already resolved instances. Arguments are passed on positionally, so
   * this list must keep the order of the MainPagePresenter constructor. The declared types decide
   * where each value lands, not the parameter names.
   */
  public static MainPagePresenter newInstance(SessionUserSync sessionManager,
      ActionRequestHandler userRepository, ConnectivityMonitor projectRepository,
      StorageScreenStore issueRepository,
      SettingsRepository eventBus, ProjectSelector fileRepository,
      MainPageItemsProvider navigator,
      ViewerAnalyticsTracker preferences,
      PhotoSelectedSubject photoSelectedSubject,
      DrawerLockedSubject drawerLockedSubject,
      PublishedBooleanSubject analyticsTracker,
      DataMigrator rfiRepository, GeoRegionProvider storageRepository,
      LocaleProvider networkState,
      OfflineDownloadManager mainPageRepository,
      SelranexRepository configProvider,
      LbsSelectionHolderFactory permissionChecker,
      AppStateManager logger) {
    return new MainPagePresenter(sessionManager, userRepository, projectRepository, issueRepository,
        eventBus, fileRepository, navigator, preferences, photoSelectedSubject,
        drawerLockedSubject, analyticsTracker, rfiRepository, storageRepository, networkState,
        mainPageRepository, configProvider, permissionChecker, logger);
  }

  @Override
  public MainPagePresenter get() {
    // Each source's get() is called exactly once per presenter, in field order. A source that
    // hands out fresh objects therefore gives every presenter its own instance.
    return newInstance(sessionManager.get(), userRepository.get(), projectRepository.get(),
        issueRepository.get(), eventBus.get(), fileRepository.get(), navigator.get(),
        preferences.get(), photoSelectedSubject.get(), drawerLockedSubject.get(),
        analyticsTracker.get(), rfiRepository.get(), storageRepository.get(), networkState.get(),
        mainPageRepository.get(), configProvider.get(), permissionChecker.get(), logger.get());
  }
}
