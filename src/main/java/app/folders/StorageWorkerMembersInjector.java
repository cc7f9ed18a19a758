package app.folders;

import dagger.MembersInjector;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import javax.inject.Provider;
import app.sync.MetadataRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.worker.storage.StorageWorker;

/**
 * Gives StorageWorker its dependencies by writing its fields directly. Each static inject method
 * sets one field and can be called on its own.
 */
public final class StorageWorkerMembersInjector implements MembersInjector<StorageWorker> {

    /**
     * Providers are only stored here. Nothing is obtained from them when this is constructed.
     */
    public StorageWorkerMembersInjector(Provider<MetadataRepository> metadataRepositoryProvider, Provider<DatabaseHelper> dbProvider, Provider<FileFolderRepository> daoProvider, Provider<RegionalForgeService> apiProvider, Provider<SettingsRepository> preferencesProvider, Provider<OfflineSyncCoordinator> syncManagerProvider) {
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.dbProvider = dbProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncManagerProvider = syncManagerProvider;
    }

    @Override
    public void injectMembers(StorageWorker instance) {
        injectPreferences(instance, preferencesProvider.get());
        injectAccount(instance, metadataRepositoryProvider.get());
        injectDatabase(instance, dbProvider.get());
        injectDao(instance, daoProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectApi(instance, apiProvider.get());
    }

    /**
     * StorageWorker is in another package, so these direct assignments compile only while its
     * fields stay public.
     */
    public static void injectPreferences(final StorageWorker storageWorker, final SettingsRepository preferences) {
        storageWorker.settingsRepository = preferences;
    }

    public static void injectAccount(final StorageWorker storageWorker, final MetadataRepository account) {
        storageWorker.dataManager = account;
    }

    public static void injectDatabase(final StorageWorker storageWorker, final DatabaseHelper database) {
        storageWorker.fileDatabaseHelper = database;
    }

    public static void injectDao(final StorageWorker storageWorker, final FileFolderRepository dao) {
        storageWorker.documentDatabaseHelper = dao;
    }

    public static void injectSyncManager(final StorageWorker storageWorker, final OfflineSyncCoordinator syncManager) {
        storageWorker.offlineSyncCoordinator = syncManager;
    }

    public static void injectApi(final StorageWorker storageWorker, final RegionalForgeService api) {
        storageWorker.forgeService = api;
    }

    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<FileFolderRepository> daoProvider;
    private final Provider<RegionalForgeService> apiProvider;
    private final Provider<SettingsRepository> preferencesProvider;
    private final Provider<OfflineSyncCoordinator> syncManagerProvider;
}
