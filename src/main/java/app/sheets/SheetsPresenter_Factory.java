/*
 * Builds SheetsPresenter objects as a javax.inject Provider from providers for the offline record
 * repository, the viewer state, the sheet loader and the analytics tracker. create() mirrors the
 * constructor, and newInstance() builds a presenter straight from ready instances.
 */
package app.sheets;

import app.di7.ViewerAnalyticsTracker;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;

import javax.inject.Provider;

public final class SheetsPresenter_Factory implements Provider<SheetsPresenter> {
  private final Provider<OfflineRecordRepository> repositoryProvider;

  private final Provider<ViewerState> storeProvider;

  private final Provider<SheetLoader> sheetLoaderProvider;

  private final Provider<ViewerAnalyticsTracker> analyticsProvider;

  public SheetsPresenter_Factory(Provider<OfflineRecordRepository> repositoryProvider,
      Provider<ViewerState> storeProvider, Provider<SheetLoader> sheetLoaderProvider,
      Provider<ViewerAnalyticsTracker> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.sheetLoaderProvider = sheetLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SheetsPresenter_Factory create(Provider<OfflineRecordRepository> repositoryProvider,
      Provider<ViewerState> storeProvider, Provider<SheetLoader> sheetLoaderProvider,
      Provider<ViewerAnalyticsTracker> analyticsProvider) {
    return new SheetsPresenter_Factory(repositoryProvider, storeProvider, sheetLoaderProvider, analyticsProvider);
  }

  public static SheetsPresenter newInstance(OfflineRecordRepository repository,
      ViewerState store, SheetLoader sheetLoader, ViewerAnalyticsTracker analytics) {
    return new SheetsPresenter(repository, store, sheetLoader, analytics);
  }

  @Override
  public SheetsPresenter get() {
    // Every get() asks all four providers again and constructs a new presenter, so two calls never
    // share a presenter instance.
    return newInstance(repositoryProvider.get(), storeProvider.get(), sheetLoaderProvider.get(), analyticsProvider.get());
  }
}
