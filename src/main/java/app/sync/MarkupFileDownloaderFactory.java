/*
 * Builds a new MarkupFileDownloader on each get call from freshly obtained dependencies, and keeps
 * no instance of its own. The static create and newInstance let callers build the factory, or the
 * downloader directly, without going through get.
 */
package app.sync;

/**
 * Supplies MarkupFileDownloader. offlineRecordRepositoryProvider feeds remoteSource and viewerFileStoreProvider feeds
 * localStore, in that order.
 */
public final class MarkupFileDownloaderFactory implements javax.inject.Provider {
  /**
   * Its fetchTextContent is what the downloader calls when a markup SVG or thumbnail is not yet on
   * disk.
   */
  private final javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;

  /**
   * Serves the existence checks and the reads and writes of cached SVGs and thumbnails.
   */
  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

  public MarkupFileDownloaderFactory(javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider) {
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
  }

  public static MarkupFileDownloaderFactory create(
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider) {
    return new MarkupFileDownloaderFactory(offlineRecordRepositoryProvider, viewerFileStoreProvider);
  }

  public static MarkupFileDownloader newInstance(OfflineRecordRepository offlineRecordRepository,
      ViewerFileStore viewerFileStore) {
    return new MarkupFileDownloader(offlineRecordRepository, viewerFileStore);
  }

  @Override
  public MarkupFileDownloader get() {
    return newInstance(offlineRecordRepositoryProvider.get(), viewerFileStoreProvider.get());
  }
}
