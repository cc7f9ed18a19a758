/*
 * Builds FolderPresenter instances for dependency injection, either through get(), which reads all
 * six providers, or directly through the static newInstance.
 */
package app.folder2;

import javax.inject.Provider;

import browse.CurrentFolderSubject;
import app.state.ConnectivityMonitor;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;
import app.prefs.SettingsRepository;

/**
 * Creates a new FolderPresenter on every get() from six providers. userSettingsProvider supplies the
 * SettingsRepository and folderEmitterProvider the CurrentFolderSubject. Each provider fills the constructor
 * parameter at its position in the argument list, whatever the field is called.
 */
public final class FolderPresenterFactory implements Provider {
    /**
     * The providers are stored but not read until get(); a null provider fails only at that point.
     */
    private final Provider<MetadataRepository> folderSyncManagerProvider;
    private final Provider<ProjectSelector> sessionManagerProvider;
    private final Provider<OfflineRecordRepository> fileManagerProvider;
    private final Provider<ConnectivityMonitor> networkManagerProvider;
    private final Provider<SettingsRepository> userSettingsProvider;
    private final Provider<CurrentFolderSubject> folderEmitterProvider;

    public FolderPresenterFactory(Provider<MetadataRepository> folderSyncManagerProvider, Provider<ProjectSelector> sessionManagerProvider, Provider<OfflineRecordRepository> fileManagerProvider, Provider<ConnectivityMonitor> networkManagerProvider, Provider<SettingsRepository> userSettingsProvider, Provider<CurrentFolderSubject> folderEmitterProvider) {
        this.folderSyncManagerProvider = folderSyncManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.folderEmitterProvider = folderEmitterProvider;
    }

    @Override
    public FolderPresenter get() {
        // Each call reads fresh values from all six providers and builds a new presenter. Whether
        // the dependencies are shared across presenters depends only on the providers.
        return newInstance(this.folderSyncManagerProvider.get(), this.sessionManagerProvider.get(), this.fileManagerProvider.get(), this.networkManagerProvider.get(), this.userSettingsProvider.get(), this.folderEmitterProvider.get());
    }

    public static FolderPresenterFactory create(Provider<MetadataRepository> folderSyncManagerProvider, Provider<ProjectSelector> sessionManagerProvider, Provider<OfflineRecordRepository> fileManagerProvider, Provider<ConnectivityMonitor> networkManagerProvider, Provider<SettingsRepository> userSettingsProvider, Provider<CurrentFolderSubject> folderEmitterProvider) {
        // create only wraps the providers; nothing is read from them until get() is called.
        return new FolderPresenterFactory(folderSyncManagerProvider, sessionManagerProvider, fileManagerProvider, networkManagerProvider, userSettingsProvider, folderEmitterProvider);
    }

    public static FolderPresenter newInstance(MetadataRepository folderSyncManager, ProjectSelector sessionManager, OfflineRecordRepository fileManager, ConnectivityMonitor networkManager, SettingsRepository userSettings, CurrentFolderSubject folderEmitter) {
        // The arguments pass in order to the FolderPresenter constructor. Its first five go to
        // StoragePresenter, and the last is kept as folderEmitter.
        return new FolderPresenter(folderSyncManager, sessionManager, fileManager, networkManager, userSettings, folderEmitter);
    }
}
