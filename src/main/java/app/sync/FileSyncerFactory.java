/*
 * Provider that builds a FolderSyncHandler from four dependencies on each get(). The static create
 * and newInstance methods mirror the constructor and the handler's own constructor, with create
 * storing providers and newInstance taking ready instances.
 */
package app.sync;

import app.network.NetworkStatus;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Builds a new FolderSyncHandler on every get(). networkStatusProvider holds the NetworkStatus and
 * projectSelectorProvider the ProjectSelector.
 */
public final class FileSyncerFactory implements Provider<FolderSyncHandler> {
    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<ProjectSelector> projectSelectorProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<NetworkStatus> networkStatusProvider;

    /**
     * Arguments come as ProjectSelector, MetadataRepository, DatabaseHelper, NetworkStatus,
     * matching newInstance and the FolderSyncHandler constructor rather than the field declaration
     * order.
     */
    public FileSyncerFactory(Provider<ProjectSelector> projectSelectorProvider, Provider<MetadataRepository> metadataRepositoryProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<NetworkStatus> networkStatusProvider) {
        this.projectSelectorProvider = projectSelectorProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static FileSyncerFactory create(Provider<ProjectSelector> projectSelectorProvider, Provider<MetadataRepository> metadataRepositoryProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<NetworkStatus> networkStatusProvider) {
        return new FileSyncerFactory(projectSelectorProvider, metadataRepositoryProvider, databaseHelperProvider, networkStatusProvider);
    }

    /**
     * The MetadataRepository comes in under the parameter name folderSyncManager and is passed
     * second, between the ProjectSelector and the DatabaseHelper. The handler receives it in that
     * position.
     */
    public static FolderSyncHandler newInstance(ProjectSelector projectSelector, MetadataRepository folderSyncManager, DatabaseHelper databaseHelper, NetworkStatus networkStatus) {
        return new FolderSyncHandler(projectSelector, folderSyncManager, databaseHelper, networkStatus);
    }

    @Override
    public FolderSyncHandler get() {
        // Each of the four providers is read anew on every call, in newInstance's order. No
        // handler or dependency is kept between calls, so each call builds a separate handler.
        return newInstance(this.projectSelectorProvider.get(), this.metadataRepositoryProvider.get(), this.databaseHelperProvider.get(), this.networkStatusProvider.get());
    }
}
