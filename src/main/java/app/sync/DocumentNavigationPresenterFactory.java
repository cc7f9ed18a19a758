package app.sync;

import app.state.ConnectivityMonitor;

/**
 * Provider names follow the presenter's parameter names, not their types. documentRepoProvider
 * supplies the ConnectivityMonitor whose offline stream decides offline-only navigation.
 */
public final class DocumentNavigationPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<MetadataRepository> navigationRepoProvider;

  private final javax.inject.Provider<ConnectivityMonitor> documentRepoProvider;

  private final javax.inject.Provider<OfflineRecordRepository> fileRepoProvider;

  public DocumentNavigationPresenterFactory(javax.inject.Provider<MetadataRepository> navigationRepoProvider,
      javax.inject.Provider<ConnectivityMonitor> documentRepoProvider,
      javax.inject.Provider<OfflineRecordRepository> fileRepoProvider) {
    this.navigationRepoProvider = navigationRepoProvider;
    this.documentRepoProvider = documentRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
  }

  public static DocumentNavigationPresenterFactory create(
      javax.inject.Provider<MetadataRepository> navigationRepoProvider,
      javax.inject.Provider<ConnectivityMonitor> documentRepoProvider,
      javax.inject.Provider<OfflineRecordRepository> fileRepoProvider) {
    return new DocumentNavigationPresenterFactory(navigationRepoProvider, documentRepoProvider, fileRepoProvider);
  }

  public static DocumentNavigationPresenter newInstance(MetadataRepository navigationRepo,
      ConnectivityMonitor documentRepo, OfflineRecordRepository fileRepo) {
    return new DocumentNavigationPresenter(navigationRepo, documentRepo, fileRepo);
  }

  /**
   * Resolves all three providers and builds a new presenter on every call.
   */
  @Override
  public DocumentNavigationPresenter get() {
    return newInstance(navigationRepoProvider.get(), documentRepoProvider.get(), fileRepoProvider.get());
  }
}
