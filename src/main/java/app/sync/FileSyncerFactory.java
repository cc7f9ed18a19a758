package app.sync;

import app.network.NetworkStatus;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import Q9.a_2;

/**
 * Builds a new FolderSyncHandler on every get(). mapperProvider holds the NetworkStatus and
 * syncProvider the ProjectSelector.
 */
public final class FileSyncerFactory implements a_2<FolderSyncHandler> {
    private final a_2<FolderSyncManager> storageProvider;
    private final a_2<ProjectSelector> syncProvider;
    private final a_2<DatabaseHelper> dbProvider;
    private final a_2<NetworkStatus> mapperProvider;

    /**
     * Arguments come as ProjectSelector, FolderSyncManager, DatabaseHelper, NetworkStatus,
     * matching newInstance and the FolderSyncHandler constructor rather than the field declaration
     * order.
     */
    public FileSyncerFactory(a_2<ProjectSelector> provider, a_2<FolderSyncManager> provider2, a_2<DatabaseHelper> provider3, a_2<NetworkStatus> provider4) {
        this.syncProvider = provider;
        this.storageProvider = provider2;
        this.dbProvider = provider3;
        this.mapperProvider = provider4;
    }

    public static FileSyncerFactory create(a_2<ProjectSelector> provider, a_2<FolderSyncManager> provider2, a_2<DatabaseHelper> provider3, a_2<NetworkStatus> provider4) {
        return new FileSyncerFactory(provider, provider2, provider3, provider4);
    }

    public static FolderSyncHandler newInstance(ProjectSelector projectSelector, FolderSyncManager folderSyncManager, DatabaseHelper databaseHelper, NetworkStatus networkStatus) {
        return new FolderSyncHandler(projectSelector, folderSyncManager, databaseHelper, networkStatus);
    }

    @Override
    public FolderSyncHandler get() {
        return newInstance(this.syncProvider.get(), this.storageProvider.get(), this.dbProvider.get(), this.mapperProvider.get());
    }
}
