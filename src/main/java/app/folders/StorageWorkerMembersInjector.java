/*
 * Dagger members injector for StorageWorker's six dependencies. injectMembers takes one value from
 * each provider and passes it to a public static setter. DownloadFolderWorkerMembersInjector and
 * SyncFolderWorkerMembersInjector call the same setters for their workers before adding their own
 * field. Because StorageWorker sits in another package, every field these setters write must be
 * public.
 */
package app.folders;

import dagger.MembersInjector;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import javax.inject.Provider;
import app.sync.MetadataRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.worker.storage.StorageWorker;

public final class StorageWorkerMembersInjector implements MembersInjector<StorageWorker> {

    /**
     * The providers are stored, not resolved; resolution happens once per injectMembers call.
     */
    public StorageWorkerMembersInjector(Provider<MetadataRepository> dataManagerProvider, Provider<DatabaseHelper> fileDatabaseHelperProvider, Provider<FileFolderRepository> documentDatabaseHelperProvider, Provider<RegionalForgeService> forgeServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.fileDatabaseHelperProvider = fileDatabaseHelperProvider;
        this.documentDatabaseHelperProvider = documentDatabaseHelperProvider;
        this.forgeServiceProvider = forgeServiceProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.offlineSyncCoordinatorProvider = offlineSyncCoordinatorProvider;
    }

    @Override
    public void injectMembers(StorageWorker instance) {
        // Same order as the subclass injectors use; each get runs right before its assignment.
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectFileDatabaseHelper(instance, fileDatabaseHelperProvider.get());
        injectDocumentDatabaseHelper(instance, documentDatabaseHelperProvider.get());
        injectOfflineSyncCoordinator(instance, offlineSyncCoordinatorProvider.get());
        injectForgeService(instance, forgeServiceProvider.get());
    }

    /**
     * These setters are plain field writes with no null check, so a null from a provider is stored
     * as it is.
     */
    public static void injectSettingsRepository(final StorageWorker storageWorker, final SettingsRepository settingsRepository) {
        storageWorker.settingsRepository = settingsRepository;
    }

    public static void injectDataManager(final StorageWorker storageWorker, final MetadataRepository dataManager) {
        storageWorker.dataManager = dataManager;
    }

    public static void injectFileDatabaseHelper(final StorageWorker storageWorker, final DatabaseHelper fileDatabaseHelper) {
        storageWorker.fileDatabaseHelper = fileDatabaseHelper;
    }

    public static void injectDocumentDatabaseHelper(final StorageWorker storageWorker, final FileFolderRepository documentDatabaseHelper) {
        storageWorker.documentDatabaseHelper = documentDatabaseHelper;
    }

    public static void injectOfflineSyncCoordinator(final StorageWorker storageWorker, final OfflineSyncCoordinator offlineSyncCoordinator) {
        storageWorker.offlineSyncCoordinator = offlineSyncCoordinator;
    }

    public static void injectForgeService(final StorageWorker storageWorker, final RegionalForgeService forgeService) {
        storageWorker.forgeService = forgeService;
    }

    /**
     * Held for the injector's lifetime; get is called on each one once per injectMembers call.
     */
    private final Provider<MetadataRepository> dataManagerProvider;
    private final Provider<DatabaseHelper> fileDatabaseHelperProvider;
    private final Provider<FileFolderRepository> documentDatabaseHelperProvider;
    private final Provider<RegionalForgeService> forgeServiceProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider;
}
