/*
 * Supplies OfflineDownloadManager instances through javax.inject.Provider from fourteen dependency
 * providers. The constructor and create only store the providers. Each get() reads every provider
 * and passes the results to newInstance, which calls the manager's constructor in the same
 * argument order. No manager is cached, so each get() gives a new one with its own started flag
 * and its own pipelines once start() is called.
 */
package app.sync;

import app.assignee.AppContextProvider;
import app.data.repository.MainPageItemsProvider;
import app.database.PendingDownloadDao;
import app.folders.FolderUrnSubject;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

import javax.inject.Provider;

public final class OfflineDownloadManagerFactory implements Provider<OfflineDownloadManager> {
    /**
     * One provider per manager dependency, each read only inside get() and never in the
     * constructor.
     */
    private final Provider<AppContextProvider> appContextProviderProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<FileFolderRepository> fileFolderRepositoryProvider;
    private final Provider<OfflineFilesDao> offlineFilesDaoProvider;
    private final Provider<PendingDownloadDao> pendingDownloadDaoProvider;
    private final Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;
    private final Provider<ActionQueueManager> actionQueueManagerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<IssueSyncService> issueSyncServiceProvider;
    private final Provider<MarkupSyncManager> markupSyncManagerProvider;
    private final Provider<FileSyncManager> fileSyncManagerProvider;
    private final Provider<MainPageItemsProvider> mainPageItemsProviderProvider;
    private final Provider<FolderUrnSubject> folderUrnSubjectProvider;
    private final Provider<RfiDataRepository> rfiDataRepositoryProvider;

    /**
     * The providers follow the same order as the newInstance parameters and the
     * OfflineDownloadManager constructor.
     */
    public OfflineDownloadManagerFactory(Provider<AppContextProvider> appContextProviderProvider,
                                         Provider<DatabaseHelper> databaseHelperProvider,
                                         Provider<FileFolderRepository> fileFolderRepositoryProvider,
                                         Provider<OfflineFilesDao> offlineFilesDaoProvider,
                                         Provider<PendingDownloadDao> pendingDownloadDaoProvider,
                                         Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
                                         Provider<ActionQueueManager> actionQueueManagerProvider,
                                         Provider<SettingsRepository> settingsRepositoryProvider,
                                         Provider<IssueSyncService> issueSyncServiceProvider,
                                         Provider<MarkupSyncManager> markupSyncManagerProvider,
                                         Provider<FileSyncManager> fileSyncManagerProvider,
                                         Provider<MainPageItemsProvider> mainPageItemsProviderProvider,
                                         Provider<FolderUrnSubject> folderUrnSubjectProvider,
                                         Provider<RfiDataRepository> rfiDataRepositoryProvider) {
        // The assignments only store the providers and none is called here, so a dependency that
        // is not ready yet cannot make construction of the factory fail.
        this.appContextProviderProvider = appContextProviderProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
        this.offlineFilesDaoProvider = offlineFilesDaoProvider;
        this.pendingDownloadDaoProvider = pendingDownloadDaoProvider;
        this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
        this.actionQueueManagerProvider = actionQueueManagerProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.issueSyncServiceProvider = issueSyncServiceProvider;
        this.markupSyncManagerProvider = markupSyncManagerProvider;
        this.fileSyncManagerProvider = fileSyncManagerProvider;
        this.mainPageItemsProviderProvider = mainPageItemsProviderProvider;
        this.folderUrnSubjectProvider = folderUrnSubjectProvider;
        this.rfiDataRepositoryProvider = rfiDataRepositoryProvider;
    }

    /**
     * Takes the providers in the constructor's order and returns a factory without calling any of
     * them.
     */
    public static OfflineDownloadManagerFactory create(Provider<AppContextProvider> appContextProviderProvider,
                                                       Provider<DatabaseHelper> databaseHelperProvider,
                                                       Provider<FileFolderRepository> fileFolderRepositoryProvider,
                                                       Provider<OfflineFilesDao> offlineFilesDaoProvider,
                                                       Provider<PendingDownloadDao> pendingDownloadDaoProvider,
                                                       Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
                                                       Provider<ActionQueueManager> actionQueueManagerProvider,
                                                       Provider<SettingsRepository> settingsRepositoryProvider,
                                                       Provider<IssueSyncService> issueSyncServiceProvider,
                                                       Provider<MarkupSyncManager> markupSyncManagerProvider,
                                                       Provider<FileSyncManager> fileSyncManagerProvider,
                                                       Provider<MainPageItemsProvider> mainPageItemsProviderProvider,
                                                       Provider<FolderUrnSubject> folderUrnSubjectProvider,
                                                       Provider<RfiDataRepository> rfiDataRepositoryProvider) {
        // Passes the providers through unchanged and in the same order. A new or moved dependency
        // has to change the fields, constructor, create, newInstance and get() together.
        return new OfflineDownloadManagerFactory(appContextProviderProvider, databaseHelperProvider, fileFolderRepositoryProvider, offlineFilesDaoProvider, pendingDownloadDaoProvider, offlineRecordRepositoryProvider, actionQueueManagerProvider, settingsRepositoryProvider, issueSyncServiceProvider, markupSyncManagerProvider, fileSyncManagerProvider, mainPageItemsProviderProvider, folderUrnSubjectProvider, rfiDataRepositoryProvider);
    }

    /**
     * Arguments go to OfflineDownloadManager in its constructor order: context, database, file
     * repository, offline dao, pending download dao, record repository, action queue, settings,
     * issues, markups, callouts, page items, folder subject, RFI repository. All fourteen types
     * differ, so a misplaced argument fails to compile instead of binding the wrong dependency.
     * The RFI repository becomes the manager's rfiDataRepository field.
     */
    public static OfflineDownloadManager newInstance(AppContextProvider appContextProvider,
                                                     DatabaseHelper databaseHelper,
                                                     FileFolderRepository fileFolderRepository,
                                                     OfflineFilesDao offlineFilesDao,
                                                     PendingDownloadDao pendingDownloadDao,
                                                     OfflineRecordRepository offlineRecordRepository,
                                                     ActionQueueManager actionQueueManager,
                                                     SettingsRepository settingsRepository,
                                                     IssueSyncService issueSyncService,
                                                     MarkupSyncManager markupSyncManager,
                                                     FileSyncManager fileSyncManager,
                                                     MainPageItemsProvider mainPageItemsProvider,
                                                     FolderUrnSubject folderUrnSubject,
                                                     RfiDataRepository rfiDataRepository) {
        // The manager's constructor at once asks the AppContextProvider for a context and the
        // DOWNLOAD_SERVICE, so the context must be ready when this runs. Callers that already hold
        // all fourteen dependencies can use newInstance without providers.
        return new OfflineDownloadManager(
                appContextProvider,
                databaseHelper,
                fileFolderRepository,
                offlineFilesDao,
                pendingDownloadDao,
                offlineRecordRepository,
                actionQueueManager,settingsRepository,issueSyncService, markupSyncManager, fileSyncManager, mainPageItemsProvider,folderUrnSubject, rfiDataRepository);
    }

    /**
     * Builds a new manager on each call from freshly read dependencies, and whether those
     * dependencies are shared between managers is up to each provider. Two managers from two get()
     * calls would each subscribe their own pipelines when started, because the started flag lives
     * on the instance.
     */
    @Override
    public OfflineDownloadManager get() {
        // Every dependency is read from its appContextProviderProvider at call time, in the same order as
        // newInstance.
        return newInstance(this.appContextProviderProvider.get(),
                this.databaseHelperProvider.get(),
                this.fileFolderRepositoryProvider.get(),
                this.offlineFilesDaoProvider.get(),
                this.pendingDownloadDaoProvider.get(),
                this.offlineRecordRepositoryProvider.get(),
                this.actionQueueManagerProvider.get(),
                this.settingsRepositoryProvider.get(),
                this.issueSyncServiceProvider.get(),
                this.markupSyncManagerProvider.get(),
                this.fileSyncManagerProvider.get(),
                this.mainPageItemsProviderProvider.get(),
                this.folderUrnSubjectProvider.get(),
                this.rfiDataRepositoryProvider.get())
                ;
    }
}
