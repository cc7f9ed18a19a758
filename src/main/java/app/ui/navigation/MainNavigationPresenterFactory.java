/*
 * Builds a MainPagePresenter from eighteen providers. The constructor and create only store the
 * providers. get resolves every one of them and hands the values, in a fixed order, to
 * newInstance, which calls MainPagePresenter's constructor. The field and parameter names do not
 * describe what is supplied; only the declared types do, for example sessionManager supplies a
 * SessionUserSync and logger supplies an AppStateManager.
 */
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

import javax.inject.Provider;

import app.prefs.SettingsRepository;

import app.data.repository.MainPageItemsProvider;

import app.di7.ViewerAnalyticsTracker;

import app.modal.PublishedBooleanSubject;

import app.assignee.GeoRegionProvider;

import R.LocaleProvider;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

public final class MainNavigationPresenterFactory implements Provider<MainPagePresenter> {
  /**
   * The fields hold providers, not values, so nothing is resolved until get is called.
   */
  private final Provider<SessionUserSync> sessionManager;
  private final Provider<ActionRequestHandler> userRepository;
  private final Provider<ConnectivityMonitor> projectRepository;
  private final Provider<StorageScreenStore> issueRepository;
  private final Provider<SettingsRepository> eventBus;
  private final Provider<ProjectSelector> fileRepository;
  private final Provider<MainPageItemsProvider> navigator;
  private final Provider<ViewerAnalyticsTracker> preferences;
  private final Provider<PhotoSelectedSubject> photoSelectedSubject;
  private final Provider<DrawerLockedSubject> drawerLockedSubject;
  private final Provider<PublishedBooleanSubject> analyticsTracker;
  private final Provider<DataMigrator> rfiRepository;
  private final Provider<GeoRegionProvider> storageRepository;
  private final Provider<LocaleProvider> networkState;
  private final Provider<OfflineDownloadManager> mainPageRepository;
  private final Provider<SelranexRepository> configProvider;
  private final Provider<LbsSelectionHolderFactory> permissionChecker;
  private final Provider<AppStateManager> logger;

  /**
   * Stores each provider as given, without calling get on any of them.
   */
  public MainNavigationPresenterFactory(Provider<SessionUserSync> sessionManager,
      Provider<ActionRequestHandler> userRepository,
      Provider<ConnectivityMonitor> projectRepository, Provider<StorageScreenStore> issueRepository,
      Provider<SettingsRepository> eventBus,
      Provider<ProjectSelector> fileRepository,
      Provider<MainPageItemsProvider> navigator, Provider<ViewerAnalyticsTracker> preferences,
      Provider<PhotoSelectedSubject> photoSelectedSubject,
      Provider<DrawerLockedSubject> drawerLockedSubject,
      Provider<PublishedBooleanSubject> analyticsTracker,
      Provider<DataMigrator> rfiRepository, Provider<GeoRegionProvider> storageRepository,
      Provider<LocaleProvider> networkState,
      Provider<OfflineDownloadManager> mainPageRepository,
      Provider<SelranexRepository> configProvider,
      Provider<LbsSelectionHolderFactory> permissionChecker, Provider<AppStateManager> logger) {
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
   * Static entry point equivalent to the constructor. It takes the same eighteen providers in the
   * same order.
   */
  public static MainNavigationPresenterFactory create(Provider<SessionUserSync> sessionManager,
      Provider<ActionRequestHandler> userRepository,
      Provider<ConnectivityMonitor> projectRepository, Provider<StorageScreenStore> issueRepository,
      Provider<SettingsRepository> eventBus,
      Provider<ProjectSelector> fileRepository,
      Provider<MainPageItemsProvider> navigator, Provider<ViewerAnalyticsTracker> preferences,
      Provider<PhotoSelectedSubject> photoSelectedSubject,
      Provider<DrawerLockedSubject> drawerLockedSubject,
      Provider<PublishedBooleanSubject> analyticsTracker,
      Provider<DataMigrator> rfiRepository, Provider<GeoRegionProvider> storageRepository,
      Provider<LocaleProvider> networkState,
      Provider<OfflineDownloadManager> mainPageRepository,
      Provider<SelranexRepository> configProvider,
      Provider<LbsSelectionHolderFactory> permissionChecker, Provider<AppStateManager> logger) {
    return new MainNavigationPresenterFactory(sessionManager, userRepository, projectRepository,
        issueRepository, eventBus, fileRepository, navigator, preferences,
        photoSelectedSubject, drawerLockedSubject, analyticsTracker, rfiRepository,
        storageRepository, networkState, mainPageRepository, configProvider,
        permissionChecker, logger);
  }

  /**
   * The arguments are positional and must follow MainPagePresenter's constructor order. All
   * eighteen parameter types are distinct, so swapping two arguments fails to compile unless one
   * type is assignable to the other.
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

  /**
   * Every call resolves all eighteen providers and builds a new MainPagePresenter. Whether the
   * supplied objects are shared between presenters depends on those providers themselves.
   */
  @Override
  public MainPagePresenter get() {
    return newInstance(sessionManager.get(), userRepository.get(), projectRepository.get(),
        issueRepository.get(), eventBus.get(), fileRepository.get(), navigator.get(),
        preferences.get(), photoSelectedSubject.get(), drawerLockedSubject.get(),
        analyticsTracker.get(), rfiRepository.get(), storageRepository.get(), networkState.get(),
        mainPageRepository.get(), configProvider.get(), permissionChecker.get(), logger.get());
  }
}
