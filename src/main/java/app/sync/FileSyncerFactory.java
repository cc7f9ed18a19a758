package app.sync;

import app.network.NetworkStatus;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Builds a new FolderSyncHandler on every get(). mapperProvider holds the NetworkStatus and
 * syncProvider the ProjectSelector.
 */
public final class FileSyncerFactory implements Provider<FolderSyncHandler> {
    private final Provider<MetadataRepository> storageProvider;
    private final Provider<ProjectSelector> syncProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<NetworkStatus> mapperProvider;

    /**
     * Arguments come as ProjectSelector, MetadataRepository, DatabaseHelper, NetworkStatus,
     * matching newInstance and the FolderSyncHandler constructor rather than the field declaration
     * order.
     */
    public FileSyncerFactory(Provider<ProjectSelector> provider, Provider<MetadataRepository> provider2, Provider<DatabaseHelper> provider3, Provider<NetworkStatus> provider4) {
        this.syncProvider = provider;
        this.storageProvider = provider2;
        this.dbProvider = provider3;
        this.mapperProvider = provider4;
    }

    public static FileSyncerFactory create(Provider<ProjectSelector> provider, Provider<MetadataRepository> provider2, Provider<DatabaseHelper> provider3, Provider<NetworkStatus> provider4) {
        return new FileSyncerFactory(provider, provider2, provider3, provider4);
    }

    public static FolderSyncHandler newInstance(ProjectSelector projectSelector, MetadataRepository folderSyncManager, DatabaseHelper databaseHelper, NetworkStatus networkStatus) {
        return new FolderSyncHandler(projectSelector, folderSyncManager, databaseHelper, networkStatus);
    }

    @Override
    public FolderSyncHandler get() {
        return newInstance(this.syncProvider.get(), this.storageProvider.get(), this.dbProvider.get(), this.mapperProvider.get());
    }
}
