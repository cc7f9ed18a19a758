/*
 * Dagger members injector for DownloadFolderWorker. It keeps seven providers and, on each
 * injectMembers call, takes one value from each and writes it into the worker. Six values go
 * through StorageWorkerMembersInjector's static setters, which accept the worker as a
 * StorageWorker. The offline files DAO goes through this class's own setter.
 */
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

public final class DownloadFolderWorkerMembersInjector implements MembersInjector<DownloadFolderWorker> {

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public DownloadFolderWorkerMembersInjector(Provider<MetadataRepository> dataManagerProvider, Provider<DatabaseHelper> fileDatabaseHelperProvider, Provider<FileFolderRepository> documentDatabaseHelperProvider, Provider<RegionalForgeService> forgeServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider, Provider<OfflineFilesDao> offlineFilesDatabaseHelperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.fileDatabaseHelperProvider = fileDatabaseHelperProvider;
        this.documentDatabaseHelperProvider = documentDatabaseHelperProvider;
        this.forgeServiceProvider = forgeServiceProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.offlineSyncCoordinatorProvider = offlineSyncCoordinatorProvider;
        this.offlineFilesDatabaseHelperProvider = offlineFilesDatabaseHelperProvider;
    }

    @Override
    public void injectMembers(DownloadFolderWorker instance) {
        // Each line calls its provider's get and then assigns, so the order only decides when each
        // get runs. A provider that throws leaves the fields before it set and the rest unset.
        StorageWorkerMembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
        StorageWorkerMembersInjector.injectDataManager(instance, dataManagerProvider.get());
        StorageWorkerMembersInjector.injectFileDatabaseHelper(instance, fileDatabaseHelperProvider.get());
        StorageWorkerMembersInjector.injectDocumentDatabaseHelper(instance, documentDatabaseHelperProvider.get());
        StorageWorkerMembersInjector.injectOfflineSyncCoordinator(instance, offlineSyncCoordinatorProvider.get());
        StorageWorkerMembersInjector.injectForgeService(instance, forgeServiceProvider.get());
        // The one field that StorageWorkerMembersInjector does not cover.
        injectOfflineFilesDatabaseHelper(instance, offlineFilesDatabaseHelperProvider.get());
    }

    /**
     * DownloadFolderWorker is in another package, so offlineFilesDatabaseHelper must stay public for this
     * assignment to compile.
     */
    public static void injectOfflineFilesDatabaseHelper(final DownloadFolderWorker downloadFolderWorker, final OfflineFilesDao offlineFilesDatabaseHelper) {
        downloadFolderWorker.offlineFilesDatabaseHelper = offlineFilesDatabaseHelper;
    }

    /**
     * Six of these match StorageWorkerMembersInjector's providers one for one;
     * offlineFilesDatabaseHelperProvider is the extra one.
     */
    private final Provider<MetadataRepository> dataManagerProvider;
    private final Provider<DatabaseHelper> fileDatabaseHelperProvider;
    private final Provider<FileFolderRepository> documentDatabaseHelperProvider;
    private final Provider<RegionalForgeService> forgeServiceProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<OfflineSyncCoordinator> offlineSyncCoordinatorProvider;
    private final Provider<OfflineFilesDao> offlineFilesDatabaseHelperProvider;
}
