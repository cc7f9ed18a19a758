package app.folders;

import dagger.MembersInjector;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import javax.inject.Provider;
import app.sync.MetadataRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;

/**
 * Holds the same six providers as StorageWorkerMembersInjector plus one for OfflineFilesDao. Only
 * that extra field gets its own static inject method here.
 */
public final class DownloadFolderWorkerMembersInjector implements MembersInjector<DownloadFolderWorker> {

    public DownloadFolderWorkerMembersInjector(Provider<MetadataRepository> metadataRepositoryProvider, Provider<DatabaseHelper> dbProvider, Provider<FileFolderRepository> daoProvider, Provider<RegionalForgeService> apiProvider, Provider<SettingsRepository> preferencesProvider, Provider<OfflineSyncCoordinator> syncManagerProvider, Provider<OfflineFilesDao> downloadHelperProvider) {
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.dbProvider = dbProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.downloadHelperProvider = downloadHelperProvider;
    }

    @Override
    public void injectMembers(DownloadFolderWorker instance) {
        StorageWorkerMembersInjector.injectPreferences(instance, preferencesProvider.get());
        StorageWorkerMembersInjector.injectAccount(instance, metadataRepositoryProvider.get());
        StorageWorkerMembersInjector.injectDatabase(instance, dbProvider.get());
        StorageWorkerMembersInjector.injectDao(instance, daoProvider.get());
        StorageWorkerMembersInjector.injectSyncManager(instance, syncManagerProvider.get());
        StorageWorkerMembersInjector.injectApi(instance, apiProvider.get());
        injectDownloadHelper(instance, downloadHelperProvider.get());
    }

    /**
     * DownloadFolderWorker is in another package, so offlineFilesDatabaseHelper must stay public for this
     * assignment to compile.
     */
    public static void injectDownloadHelper(final DownloadFolderWorker downloadFolderWorker, final OfflineFilesDao downloadHelper) {
        downloadFolderWorker.offlineFilesDatabaseHelper = downloadHelper;
    }

    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<FileFolderRepository> daoProvider;
    private final Provider<RegionalForgeService> apiProvider;
    private final Provider<SettingsRepository> preferencesProvider;
    private final Provider<OfflineSyncCoordinator> syncManagerProvider;
    private final Provider<OfflineFilesDao> downloadHelperProvider;
}
