/*
 * Supplies MarkupPresenter for injection and mirrors its constructor three ways: a
 * provider-holding instance, a static create, and a static newInstance. get() resolves every
 * provider and passes the results to newInstance, the only place here that calls the
 * MarkupPresenter constructor. Changing MarkupPresenter's parameters means updating the fields,
 * the constructor, create, get and newInstance together, keeping one order across all of them.
 */
package markup;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.sheets.SheetLoader;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;
import app.sync.FilterDataProvider;
import app.sync.MarkupSyncManager;
import app.prefs.SettingsRepository;

/**
 * Builds MarkupPresenter from ten held javax.inject.Provider values, one per constructor argument. The argument
 * types are all distinct, so swapping two of them would not compile.
 */
public final class MarkupPresenterFactory implements javax.inject.Provider<MarkupPresenter> {
  /**
   * Each provider is called only inside get(), and the resolved value goes to the presenter
   * parameter of the same base name, e.g. this one feeds markupRepository.
   */
  private final javax.inject.Provider<MarkupSyncManager> markupRepositoryProvider;

  private final javax.inject.Provider<OfflineRecordRepository> versionRepositoryProvider;

  private final javax.inject.Provider<ViewerState> markupManagerProvider;

  private final javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<SheetLoader> sheetDownloaderProvider;

  private final javax.inject.Provider<ConnectivityMonitor> offlineStateProvider;

  /**
   * The names follow MarkupPresenter's parameter names rather than the types. This one yields a
   * SettingsRepository, the source of the filters-enabled stream.
   */
  private final javax.inject.Provider<SettingsRepository> filterManagerProvider;

  /**
   * Yields the AppContextProvider whose resources are used when counting active markup filters.
   */
  private final javax.inject.Provider<AppContextProvider> filterSettingsProvider;

  private final javax.inject.Provider<FilterDataProvider> filterRepositoryProvider;

  /**
   * Yields the FilterModel that openFilterSelection sets to the markup list type and the filter
   * selection state.
   */
  private final javax.inject.Provider<FilterModel> navigatorProvider;

  /**
   * Only stores the ten providers. None is called here, so no dependency is created until the
   * first get().
   */
  public MarkupPresenterFactory(
      javax.inject.Provider<MarkupSyncManager> markupRepositoryProvider,
      javax.inject.Provider<OfflineRecordRepository> versionRepositoryProvider,
      javax.inject.Provider<ViewerState> markupManagerProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<SheetLoader> sheetDownloaderProvider,
      javax.inject.Provider<ConnectivityMonitor> offlineStateProvider,
      javax.inject.Provider<SettingsRepository> filterManagerProvider,
      javax.inject.Provider<AppContextProvider> filterSettingsProvider,
      javax.inject.Provider<FilterDataProvider> filterRepositoryProvider,
      javax.inject.Provider<FilterModel> navigatorProvider) {
    this.markupRepositoryProvider = markupRepositoryProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.markupManagerProvider = markupManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sheetDownloaderProvider = sheetDownloaderProvider;
    this.offlineStateProvider = offlineStateProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.filterSettingsProvider = filterSettingsProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls get() on every held javax.inject.Provider for each request. The presenter is never cached here, so each
   * call builds a new one.
   */
  @Override
  public MarkupPresenter get() {
    // Providers are called in constructor argument order on every request. Any provider that
    // creates a new object per call therefore gives each presenter its own instance.
    return newInstance(
        markupRepositoryProvider.get(),
        versionRepositoryProvider.get(),
        markupManagerProvider.get(),
        analyticsTrackerProvider.get(),
        sheetDownloaderProvider.get(),
        offlineStateProvider.get(),
        filterManagerProvider.get(),
        filterSettingsProvider.get(),
        filterRepositoryProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. It takes the same ten javax.inject.Provider values in the
   * same order.
   */
  public static MarkupPresenterFactory create(
      javax.inject.Provider<MarkupSyncManager> markupRepositoryProvider,
      javax.inject.Provider<OfflineRecordRepository> versionRepositoryProvider,
      javax.inject.Provider<ViewerState> markupManagerProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<SheetLoader> sheetDownloaderProvider,
      javax.inject.Provider<ConnectivityMonitor> offlineStateProvider,
      javax.inject.Provider<SettingsRepository> filterManagerProvider,
      javax.inject.Provider<AppContextProvider> filterSettingsProvider,
      javax.inject.Provider<FilterDataProvider> filterRepositoryProvider,
      javax.inject.Provider<FilterModel> navigatorProvider) {
    // Adds nothing beyond the constructor, so both ways of building the factory behave the same.
    return new MarkupPresenterFactory(
        markupRepositoryProvider,
        versionRepositoryProvider,
        markupManagerProvider,
        analyticsTrackerProvider,
        sheetDownloaderProvider,
        offlineStateProvider,
        filterManagerProvider,
        filterSettingsProvider,
        filterRepositoryProvider,
        navigatorProvider);
  }

  /**
   * Builds a presenter directly from ready instances, without any javax.inject.Provider. The argument order
   * matches the MarkupPresenter constructor exactly.
   */
  public static MarkupPresenter newInstance(
      MarkupSyncManager markupRepository,
      OfflineRecordRepository versionRepository,
      ViewerState markupManager,
      ViewerAnalyticsTracker analyticsTracker,
      SheetLoader sheetDownloader,
      ConnectivityMonitor offlineState,
      SettingsRepository filterManager,
      AppContextProvider filterSettings,
      FilterDataProvider filterRepository,
      FilterModel navigator) {
    // The single call to the MarkupPresenter constructor here, and the one that get() uses too.
    return new MarkupPresenter(
        markupRepository,
        versionRepository,
        markupManager,
        analyticsTracker,
        sheetDownloader,
        offlineState,
        filterManager,
        filterSettings,
        filterRepository,
        navigator);
  }
}
