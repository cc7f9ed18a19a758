/*
 * Supplies DocumentNavigationPresenter: get resolves all three dependency providers and builds a
 * new presenter on every call. Each call therefore returns a separate presenter with its own
 * subjects and storage type. Arguments pass strictly by position: metadata repository,
 * connectivity monitor, offline record repository. They become the presenter's navigationRepo,
 * connectivityMonitor and fileRepo in that order.
 */
package app.sync;

import app.state.ConnectivityMonitor;

/**
 * connectivityMonitorProvider
 * supplies the ConnectivityMonitor whose offline stream decides offline-only navigation.
 */
public final class DocumentNavigationPresenterFactory implements javax.inject.Provider {
  /**
   * Feeds the presenter's navigationRepo, which lists a folder's files when navigating STORAGE
   * documents.
   */
  private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;

  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Feeds fileRepo, which the presenter uses for viewability checks, the downloads file list and
   * the offline records stream.
   */
  private final javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;

  public DocumentNavigationPresenterFactory(javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider) {
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
  }

  public static DocumentNavigationPresenterFactory create(
      javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider) {
    return new DocumentNavigationPresenterFactory(metadataRepositoryProvider, connectivityMonitorProvider, offlineRecordRepositoryProvider);
  }

  public static DocumentNavigationPresenter newInstance(MetadataRepository metadataRepository,
      ConnectivityMonitor connectivityMonitor, OfflineRecordRepository offlineRecordRepository) {
    return new DocumentNavigationPresenter(metadataRepository, connectivityMonitor, offlineRecordRepository);
  }

  @Override
  public DocumentNavigationPresenter get() {
    return newInstance(metadataRepositoryProvider.get(), connectivityMonitorProvider.get(), offlineRecordRepositoryProvider.get());
  }
}
