package app.di.factories;

import app.prefs.SettingsRepository;
import app.sync.FileDownloadRepository;
import app.sync.FolderSyncManager;
import app.sync.Location2dRepository;
import app.sync.ProjectSelector;
import app.state.ConnectivityMonitor;

/**
 * Provider of DocumentLocationsPresenter, built from six dependency providers.
 */
public final class ControllerFactory implements Q9.a_2 {
  private final Q9.a_2<FolderSyncManager> folderSyncManagerProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  private final Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider;

  private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<Location2dRepository> location2dRepositoryProvider;

  /**
   * Only keeps the providers; nothing is resolved until get() is called.
   */
  public ControllerFactory(Q9.a_2<FolderSyncManager> folderSyncManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider, Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider, Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<Location2dRepository> location2dRepositoryProvider) {
    this.folderSyncManagerProvider = folderSyncManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.location2dRepositoryProvider = location2dRepositoryProvider;
  }

  /**
   * Static form of the constructor, taking the same providers in the same order.
   */
  public static ControllerFactory create(Q9.a_2<FolderSyncManager> folderSyncManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider, Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider, Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<Location2dRepository> location2dRepositoryProvider) {
    return new ControllerFactory(folderSyncManagerProvider, projectSelectorProvider, fileDownloadRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider, location2dRepositoryProvider);
  }

  /**
   * The arguments go to the presenter constructor in this exact order, so both lists must change
   * together.
   */
  public static DocumentLocationsPresenter newInstance(FolderSyncManager folderSyncManager,
      ProjectSelector projectSelector, FileDownloadRepository fileDownloadRepository, ConnectivityMonitor connectivityMonitor,
      SettingsRepository settingsRepository, Location2dRepository location2dRepository) {
    return new DocumentLocationsPresenter(folderSyncManager, projectSelector, fileDownloadRepository, connectivityMonitor, settingsRepository, location2dRepository);
  }

  /**
   * Every call resolves each provider again and returns a new presenter, never a cached one.
   */
  @Override public DocumentLocationsPresenter get() {
    return newInstance(folderSyncManagerProvider.get(), projectSelectorProvider.get(), fileDownloadRepositoryProvider.get(), connectivityMonitorProvider.get(), settingsRepositoryProvider.get(), location2dRepositoryProvider.get());
  }
}
