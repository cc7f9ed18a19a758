package app.sync;

import app.state.ConnectivityMonitor;

/**
 * Provider names follow the presenter's parameter names, not their types. documentRepoProvider
 * supplies the ConnectivityMonitor whose offline stream decides offline-only navigation.
 */
public final class DocumentNavigationPresenterFactory implements Q9.a_2 {
  private final Q9.a_2<FolderSyncManager> navigationRepoProvider;

  private final Q9.a_2<ConnectivityMonitor> documentRepoProvider;

  private final Q9.a_2<FileDownloadRepository> fileRepoProvider;

  public DocumentNavigationPresenterFactory(Q9.a_2<FolderSyncManager> navigationRepoProvider,
      Q9.a_2<ConnectivityMonitor> documentRepoProvider,
      Q9.a_2<FileDownloadRepository> fileRepoProvider) {
    this.navigationRepoProvider = navigationRepoProvider;
    this.documentRepoProvider = documentRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
  }

  public static DocumentNavigationPresenterFactory create(
      Q9.a_2<FolderSyncManager> navigationRepoProvider,
      Q9.a_2<ConnectivityMonitor> documentRepoProvider,
      Q9.a_2<FileDownloadRepository> fileRepoProvider) {
    return new DocumentNavigationPresenterFactory(navigationRepoProvider, documentRepoProvider, fileRepoProvider);
  }

  public static DocumentNavigationPresenter newInstance(FolderSyncManager navigationRepo,
      ConnectivityMonitor documentRepo, FileDownloadRepository fileRepo) {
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
