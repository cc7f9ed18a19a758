/*
 * Dagger members injector for SyncFolderWorker. On each injectMembers call it resolves seven
 * providers once each. The six StorageWorker dependencies go through
 * StorageWorkerMembersInjector's setters, which take the worker as a StorageWorker. The folder
 * sync cache manager is written through this class's own setter.
 */
package app.folders;

import dagger.MembersInjector;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import javax.inject.Provider;
import app.sync.MetadataRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.worker.storage.FolderSyncCacheManager;
import com.evrinex.bim.docs.data.worker.storage.SyncFolderWorker;

public final class SyncFolderWorkerMembersInjector implements MembersInjector<SyncFolderWorker> {

    /**
     * The providers are stored unresolved. The argument order matches
     * DownloadFolderWorkerMembersInjector except for the last provider.
     */
    public SyncFolderWorkerMembersInjector(Provider<MetadataRepository> dataManagerProvider, Provider<DatabaseHelper> fileDatabaseHelperProvider, Provider<FileFolderRepository> documentDatabaseHelperProvider, Provider<RegionalForgeService> forgeServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider, Provider<FolderSyncCacheManager> folderSyncCacheManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.fileDatabaseHelperProvider = fileDatabaseHelperProvider;
        this.documentDatabaseHelperProvider = documentDatabaseHelperProvider;
        this.forgeServiceProvider = forgeServiceProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.offlineSyncCoordinatorProvider = offlineSyncCoordinatorProvider;
        this.folderSyncCacheManagerProvider = folderSyncCacheManagerProvider;
    }

    @Override
    public void injectMembers(SyncFolderWorker instance) {
        // Same order as StorageWorkerMembersInjector.injectMembers; each provider's get runs just
        // before its field is written.
        StorageWorkerMembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
        StorageWorkerMembersInjector.injectDataManager(instance, dataManagerProvider.get());
        StorageWorkerMembersInjector.injectFileDatabaseHelper(instance, fileDatabaseHelperProvider.get());
        StorageWorkerMembersInjector.injectDocumentDatabaseHelper(instance, documentDatabaseHelperProvider.get());
        StorageWorkerMembersInjector.injectOfflineSyncCoordinator(instance, offlineSyncCoordinatorProvider.get());
        StorageWorkerMembersInjector.injectForgeService(instance, forgeServiceProvider.get());
        // Written last, after all the inherited fields are set.
        injectFolderSyncCacheManager(instance, folderSyncCacheManagerProvider.get());
    }

    public static void injectFolderSyncCacheManager(final SyncFolderWorker syncFolderWorker, final FolderSyncCacheManager folderSyncCacheManager) {
        // A direct field write from another package, so folderSyncCacheManager must be public in
        // SyncFolderWorker.
        syncFolderWorker.folderSyncCacheManager = folderSyncCacheManager;
    }

    /**
     * One provider per injected field; get is called on each one once per injection.
     */
    private final Provider<MetadataRepository> dataManagerProvider;
    private final Provider<DatabaseHelper> fileDatabaseHelperProvider;
    private final Provider<FileFolderRepository> documentDatabaseHelperProvider;
    private final Provider<RegionalForgeService> forgeServiceProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider;
    private final Provider<FolderSyncCacheManager> folderSyncCacheManagerProvider;
}
