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

/**
 * Holds the same six providers as StorageWorkerMembersInjector plus one for
 * FolderSyncCacheManager. Only that extra field gets its own static inject method here.
 */
public final class SyncFolderWorkerMembersInjector implements MembersInjector<SyncFolderWorker> {

    public SyncFolderWorkerMembersInjector(Provider<MetadataRepository> metadataRepositoryProvider, Provider<DatabaseHelper> dbProvider, Provider<FileFolderRepository> daoProvider, Provider<RegionalForgeService> apiProvider, Provider<SettingsRepository> preferencesProvider, Provider<OfflineSyncCoordinator> syncManagerProvider, Provider<FolderSyncCacheManager> syncHelperProvider) {
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.dbProvider = dbProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.syncHelperProvider = syncHelperProvider;
    }

    @Override
    public void injectMembers(SyncFolderWorker instance) {
        StorageWorkerMembersInjector.injectPreferences(instance, preferencesProvider.get());
        StorageWorkerMembersInjector.injectAccount(instance, metadataRepositoryProvider.get());
        StorageWorkerMembersInjector.injectDatabase(instance, dbProvider.get());
        StorageWorkerMembersInjector.injectDao(instance, daoProvider.get());
        StorageWorkerMembersInjector.injectSyncManager(instance, syncManagerProvider.get());
        StorageWorkerMembersInjector.injectApi(instance, apiProvider.get());
        injectSyncHelper(instance, syncHelperProvider.get());
    }

    /**
     * SyncFolderWorker is in another package, so folderSyncCacheManager must stay public for this
     * assignment to compile.
     */
    public static void injectSyncHelper(final SyncFolderWorker syncFolderWorker, final FolderSyncCacheManager syncHelper) {
        syncFolderWorker.folderSyncCacheManager = syncHelper;
    }

    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<FileFolderRepository> daoProvider;
    private final Provider<RegionalForgeService> apiProvider;
    private final Provider<SettingsRepository> preferencesProvider;
    private final Provider<OfflineSyncCoordinator> syncManagerProvider;
    private final Provider<FolderSyncCacheManager> syncHelperProvider;
}
