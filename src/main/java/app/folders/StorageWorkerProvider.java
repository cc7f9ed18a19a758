package app.folders;

import app.assignee.AppContextProvider;
import app.assignee.UserPreferences;
import app.database.PendingDownloadDao;
import javax.inject.Provider;
import app.sync.DownloadSyncManager;
import app.sync.OfflineRecordRepository;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Builds OfflineSyncCoordinator instances from nine separately supplied dependencies.
 */
public final class StorageWorkerProvider implements Provider {

    public StorageWorkerProvider(Provider<UserPreferences> contextProvider, Provider<OfflineRecordRepository> settingsProvider, Provider<OfflineFilesDao> databaseProvider, Provider<PendingDownloadDao> networkProvider, Provider<FileFolderRepository> daoProvider, Provider<ProjectSelector> fileStoreProvider, Provider<DownloadSyncManager> clientProvider, Provider<AppContextProvider> resourcesProvider, Provider<FolderUrnSubject> workerModelProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
        this.networkProvider = networkProvider;
        this.daoProvider = daoProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.clientProvider = clientProvider;
        this.resourcesProvider = resourcesProvider;
        this.workerModelProvider = workerModelProvider;
    }

    @Override
    public OfflineSyncCoordinator get() {
        // Every call resolves all nine providers again and constructs a fresh coordinator. Nothing
        // is cached here, so any sharing depends on what each provider returns.
        return newStorageWorker(contextProvider.get(), settingsProvider.get(), databaseProvider.get(), networkProvider.get(), daoProvider.get(), fileStoreProvider.get(), clientProvider.get(), resourcesProvider.get(), workerModelProvider.get());
    }

    /**
     * Same as calling the constructor: each call makes a new provider.
     */
    public static StorageWorkerProvider create(Provider<UserPreferences> contextProvider, Provider<OfflineRecordRepository> settingsProvider, Provider<OfflineFilesDao> databaseProvider, Provider<PendingDownloadDao> networkProvider, Provider<FileFolderRepository> daoProvider, Provider<ProjectSelector> fileStoreProvider, Provider<DownloadSyncManager> clientProvider, Provider<AppContextProvider> resourcesProvider, Provider<FolderUrnSubject> workerModelProvider) {
        return new StorageWorkerProvider(contextProvider, settingsProvider, databaseProvider, networkProvider, daoProvider, fileStoreProvider, clientProvider, resourcesProvider, workerModelProvider);
    }

    /**
     * Arguments reach the constructor by position, and the parameter names don't match their types
     * (context is a UserPreferences, network is a PendingDownloadDao). Reorder by type only.
     */
    public static OfflineSyncCoordinator newStorageWorker(UserPreferences context, OfflineRecordRepository settings, OfflineFilesDao database, PendingDownloadDao network, FileFolderRepository dao, ProjectSelector fileStore, DownloadSyncManager client, AppContextProvider resources, FolderUrnSubject workerModel) {
        return new OfflineSyncCoordinator(context, settings, database, network, dao, fileStore, client, resources, workerModel);
    }

    private final Provider<UserPreferences> contextProvider;
    private final Provider<OfflineRecordRepository> settingsProvider;
    private final Provider<OfflineFilesDao> databaseProvider;
    private final Provider<PendingDownloadDao> networkProvider;
    private final Provider<FileFolderRepository> daoProvider;
    private final Provider<ProjectSelector> fileStoreProvider;
    private final Provider<DownloadSyncManager> clientProvider;
    private final Provider<AppContextProvider> resourcesProvider;
    private final Provider<FolderUrnSubject> workerModelProvider;
}
