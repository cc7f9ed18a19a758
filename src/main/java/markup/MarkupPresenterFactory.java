package markup;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.sheets.SheetLoader;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState2;
import app.sync.FileDownloadRepository;
import app.sync.FilterDataProvider;
import app.sync.MarkupSyncManager;
import app.prefs.SettingsRepository;

/**
 * Builds MarkupPresenter from ten held Q9.a_2 values, one per constructor argument. The argument
 * types are all distinct, so swapping two of them would not compile.
 */
public final class MarkupPresenterFactory implements Q9.a_2<MarkupPresenter> {
  private final Q9.a_2<MarkupSyncManager> markupRepositoryProvider;

  private final Q9.a_2<FileDownloadRepository> versionRepositoryProvider;

  private final Q9.a_2<ViewerState2> markupManagerProvider;

  private final Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider;

  private final Q9.a_2<SheetLoader> sheetDownloaderProvider;

  private final Q9.a_2<ConnectivityMonitor> offlineStateProvider;

  private final Q9.a_2<SettingsRepository> filterManagerProvider;

  private final Q9.a_2<AppContextProvider> filterSettingsProvider;

  private final Q9.a_2<FilterDataProvider> filterRepositoryProvider;

  private final Q9.a_2<FilterModel> navigatorProvider;

  public MarkupPresenterFactory(
      Q9.a_2<MarkupSyncManager> markupRepositoryProvider,
      Q9.a_2<FileDownloadRepository> versionRepositoryProvider,
      Q9.a_2<ViewerState2> markupManagerProvider,
      Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider,
      Q9.a_2<SheetLoader> sheetDownloaderProvider,
      Q9.a_2<ConnectivityMonitor> offlineStateProvider,
      Q9.a_2<SettingsRepository> filterManagerProvider,
      Q9.a_2<AppContextProvider> filterSettingsProvider,
      Q9.a_2<FilterDataProvider> filterRepositoryProvider,
      Q9.a_2<FilterModel> navigatorProvider) {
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
   * Calls get() on every held Q9.a_2 for each request. The presenter is never cached here, so each
   * call builds a new one.
   */
  @Override
  public MarkupPresenter get() {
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
   * Static entry point that only wraps the constructor. It takes the same ten Q9.a_2 values in the
   * same order.
   */
  public static MarkupPresenterFactory create(
      Q9.a_2<MarkupSyncManager> markupRepositoryProvider,
      Q9.a_2<FileDownloadRepository> versionRepositoryProvider,
      Q9.a_2<ViewerState2> markupManagerProvider,
      Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider,
      Q9.a_2<SheetLoader> sheetDownloaderProvider,
      Q9.a_2<ConnectivityMonitor> offlineStateProvider,
      Q9.a_2<SettingsRepository> filterManagerProvider,
      Q9.a_2<AppContextProvider> filterSettingsProvider,
      Q9.a_2<FilterDataProvider> filterRepositoryProvider,
      Q9.a_2<FilterModel> navigatorProvider) {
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
   * Builds a presenter directly from ready instances, without any Q9.a_2. The argument order
   * matches the MarkupPresenter constructor exactly.
   */
  public static MarkupPresenter newInstance(
      MarkupSyncManager markupRepository,
      FileDownloadRepository versionRepository,
      ViewerState2 markupManager,
      ViewerAnalyticsTracker analyticsTracker,
      SheetLoader sheetDownloader,
      ConnectivityMonitor offlineState,
      SettingsRepository filterManager,
      AppContextProvider filterSettings,
      FilterDataProvider filterRepository,
      FilterModel navigator) {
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
