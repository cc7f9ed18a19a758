package app.sync;

/**
 * Supplies MarkupFileDownloader. storageProvider feeds remoteSource and fileProvider feeds
 * localStore, in that order.
 */
public final class MarkupFileDownloaderFactory implements Q9.a_2 {
  private final Q9.a_2<FileDownloadRepository> storageProvider;

  private final Q9.a_2<ViewerFileStore> fileProvider;

  public MarkupFileDownloaderFactory(Q9.a_2<FileDownloadRepository> storageProvider,
      Q9.a_2<ViewerFileStore> fileProvider) {
    this.storageProvider = storageProvider;
    this.fileProvider = fileProvider;
  }

  public static MarkupFileDownloaderFactory create(
      Q9.a_2<FileDownloadRepository> storageProvider,
      Q9.a_2<ViewerFileStore> fileProvider) {
    return new MarkupFileDownloaderFactory(storageProvider, fileProvider);
  }

  public static MarkupFileDownloader newInstance(FileDownloadRepository remoteSource,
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
