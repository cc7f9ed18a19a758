package app.sheets;

import app.di7.ViewerAnalyticsTracker;
import app.state.ViewerState2;
import app.sync.FileDownloadRepository;

import Q9.a_2;

/**
 * Builds a new presenter on each get(), reading all four dependencies from their providers at call
 * time.
 */
public final class SheetsPresenter_Factory implements a_2<SheetsPresenter> {
  private final a_2<FileDownloadRepository> repositoryProvider;

  private final a_2<ViewerState2> storeProvider;

  private final a_2<SheetLoader> sheetLoaderProvider;

  private final a_2<ViewerAnalyticsTracker> analyticsProvider;

  public SheetsPresenter_Factory(a_2<FileDownloadRepository> repositoryProvider,
      a_2<ViewerState2> storeProvider, a_2<SheetLoader> sheetLoaderProvider,
      a_2<ViewerAnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static helpers build the factory, or a presenter directly, without going through get().
   */
  public static SheetsPresenter_Factory create(a_2<FileDownloadRepository> repositoryProvider,
      a_2<ViewerState2> storeProvider, a_2<SheetLoader> sheetLoaderProvider,
      a_2<ViewerAnalyticsTracker> analyticsProvider) {
    return new SheetsPresenter_Factory(repositoryProvider, storeProvider, sheetLoaderProvider, analyticsProvider);
  }

  public static SheetsPresenter newInstance(FileDownloadRepository repository,
      ViewerState2 store, SheetLoader sheetLoader, ViewerAnalyticsTracker analytics) {
    return new SheetsPresenter(repository, store, sheetLoader, analytics);
  }

  @Override
  public SheetsPresenter get() {
    return newInstance(repositoryProvider.get(), storeProvider.get(), sheetLoaderProvider.get(), analyticsProvider.get());
  }
}
