package app.sync;

/**
 * Supplies MarkupFileDownloader. storageProvider feeds remoteSource and fileProvider feeds
 * localStore, in that order.
 */
public final class MarkupFileDownloaderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<OfflineRecordRepository> storageProvider;

  private final javax.inject.Provider<ViewerFileStore> fileProvider;

  public MarkupFileDownloaderFactory(javax.inject.Provider<OfflineRecordRepository> storageProvider,
      javax.inject.Provider<ViewerFileStore> fileProvider) {
    this.storageProvider = storageProvider;
    this.fileProvider = fileProvider;
  }

  public static MarkupFileDownloaderFactory create(
      javax.inject.Provider<OfflineRecordRepository> storageProvider,
      javax.inject.Provider<ViewerFileStore> fileProvider) {
    return new MarkupFileDownloaderFactory(storageProvider, fileProvider);
  }

  public static MarkupFileDownloader newInstance(OfflineRecordRepository remoteSource,
      ViewerFileStore localStore) {
    return new MarkupFileDownloader(remoteSource, localStore);
  }

  /**
   * A new downloader is built on every call.
   */
  @Override
  public MarkupFileDownloader get() {
    return newInstance(storageProvider.get(), fileProvider.get());
  }
}
