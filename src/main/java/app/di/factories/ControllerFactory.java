/*
 * Builds DocumentLocationsPresenter instances for the injection graph from six dependency
 * providers. The constructor and create only store the providers, and no dependency is fetched
 * until get() runs. get() pulls one value from each provider in a fixed order and hands them to
 * newInstance, the single place that calls the presenter constructor. newInstance can also be
 * called directly with dependencies already in hand. All six parameter types differ, so passing
 * arguments in the wrong order fails to compile instead of silently mixing them up.
 */
package app.di.factories;

import app.prefs.SettingsRepository;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.Location2dRepository;
import app.sync.ProjectSelector;
import app.state.ConnectivityMonitor;

public final class ControllerFactory implements javax.inject.Provider {
  /**
   * Holds the source of the MetadataRepository, whose value becomes the presenter's first
   * constructor argument.
   */
  private final javax.inject.Provider<MetadataRepository> folderSyncManagerProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<Location2dRepository> location2dRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates a
   * dependency.
   */
  public ControllerFactory(javax.inject.Provider<MetadataRepository> folderSyncManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<Location2dRepository> location2dRepositoryProvider) {
    this.folderSyncManagerProvider = folderSyncManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.location2dRepositoryProvider = location2dRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static ControllerFactory create(javax.inject.Provider<MetadataRepository> folderSyncManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<Location2dRepository> location2dRepositoryProvider) {
    return new ControllerFactory(folderSyncManagerProvider, projectSelectorProvider, fileDownloadRepositoryProvider, connectivityMonitorProvider, settingsRepositoryProvider, location2dRepositoryProvider);
  }

  public static DocumentLocationsPresenter newInstance(MetadataRepository folderSyncManager,
      ProjectSelector projectSelector, OfflineRecordRepository fileDownloadRepository, ConnectivityMonitor connectivityMonitor,
      SettingsRepository settingsRepository, Location2dRepository location2dRepository) {
    return new DocumentLocationsPresenter(folderSyncManager, projectSelector, fileDownloadRepository, connectivityMonitor, settingsRepository, location2dRepository);
  }

  /**
   * Each call asks every provider for a value and constructs a new presenter. Whether presenters
   * share those dependencies depends on what each provider returns.
   */
  @Override public DocumentLocationsPresenter get() {
    return newInstance(folderSyncManagerProvider.get(), projectSelectorProvider.get(), fileDownloadRepositoryProvider.get(), connectivityMonitorProvider.get(), settingsRepositoryProvider.get(), location2dRepositoryProvider.get());
  }
}
