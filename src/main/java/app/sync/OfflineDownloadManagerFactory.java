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

/**
 * Each get() builds a new OfflineDownloadManager, so the started flag and the startup sequence
 * belong to that instance alone. Callers that need one manager have to keep the instance they got.
 */
public final class OfflineDownloadManagerFactory implements Provider<OfflineDownloadManager> {
    private final Provider<AppContextProvider> contextProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<FileFolderRepository> fileDaoProvider;
    private final Provider<OfflineFilesDao> offlineDaoProvider;
    private final Provider<PendingDownloadDao> downloadQueueProvider;
    private final Provider<OfflineRecordRepository> recordRepositoryProvider;
    private final Provider<ActionQueueManager> actionRepositoryProvider;
    private final Provider<SettingsRepository> connectionProvider;
    private final Provider<IssueSyncService> issueRepositoryProvider;
    private final Provider<MarkupSyncManager> markupRepositoryProvider;
    private final Provider<FileSyncManager> calloutRepositoryProvider;
    private final Provider<MainPageItemsProvider> preferencesProvider;
    private final Provider<FolderUrnSubject> cacheCleanerProvider;
    private final Provider<RfiDataRepository> downloaderProvider;

    /**
     * provider to provider14 follow the same order as the newInstance parameters and the
     * OfflineDownloadManager constructor.
     */
    public OfflineDownloadManagerFactory(Provider<AppContextProvider> provider,
                                         Provider<DatabaseHelper> provider2,
                                         Provider<FileFolderRepository> provider3,
                                         Provider<OfflineFilesDao> provider4,
                                         Provider<PendingDownloadDao> provider5,
                                         Provider<OfflineRecordRepository> provider6,
                                         Provider<ActionQueueManager> provider7,
                                         Provider<SettingsRepository> provider8,
                                         Provider<IssueSyncService> provider9,
                                         Provider<MarkupSyncManager> provider10,
                                         Provider<FileSyncManager> provider11,
                                         Provider<MainPageItemsProvider> provider12,
                                         Provider<FolderUrnSubject> provider13,
                                         Provider<RfiDataRepository> provider14) {
        this.contextProvider = provider;
        this.dbProvider = provider2;
        this.fileDaoProvider = provider3;
        this.offlineDaoProvider = provider4;
        this.downloadQueueProvider = provider5;
        this.recordRepositoryProvider = provider6;
        this.actionRepositoryProvider = provider7;
        this.connectionProvider = provider8;
        this.issueRepositoryProvider = provider9;
        this.markupRepositoryProvider = provider10;
        this.calloutRepositoryProvider = provider11;
        this.preferencesProvider = provider12;
        this.cacheCleanerProvider = provider13;
        this.downloaderProvider = provider14;
    }

    public static OfflineDownloadManagerFactory create(Provider<AppContextProvider> provider,
                                                       Provider<DatabaseHelper> provider2,
                                                       Provider<FileFolderRepository> provider3,
                                                       Provider<OfflineFilesDao> provider4,
                                                       Provider<PendingDownloadDao> provider5,
                                                       Provider<OfflineRecordRepository> provider6,
                                                       Provider<ActionQueueManager> provider7,
                                                       Provider<SettingsRepository> provider8,
                                                       Provider<IssueSyncService> provider9,
                                                       Provider<MarkupSyncManager> provider10,
                                                       Provider<FileSyncManager> provider11,
                                                       Provider<MainPageItemsProvider> provider12,
                                                       Provider<FolderUrnSubject> provider13,
                                                       Provider<RfiDataRepository> provider14) {
        return new OfflineDownloadManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Arguments go to OfflineDownloadManager in its constructor order: context, database, file
     * repository, offline dao, pending download dao, record repository, action queue, settings,
     * issues, markups, callouts, page items, folder subject, RFI repository. All fourteen types
     * differ, so a misplaced argument fails to compile instead of binding the wrong dependency.
     * The RFI repository becomes the manager's fileDownloader field.
     */
    public static OfflineDownloadManager newInstance(AppContextProvider appContextProvider,
                                                     DatabaseHelper databaseHelper,
                                                     FileFolderRepository fileFolderRepository,
                                                     OfflineFilesDao offlineFilesDao,
                                                     PendingDownloadDao pendingDownloadDao,
                                                     OfflineRecordRepository offlineFileRecordRepository,
                                                     ActionQueueManager actionQueueManager,
                                                     SettingsRepository connectionManager,
                                                     IssueSyncService issuesRepository,
                                                     MarkupSyncManager markupsRepository,
                                                     FileSyncManager calloutsRepository,
                                                     MainPageItemsProvider userPreferences,
                                                     FolderUrnSubject fileCacheCleaner,
                                                     RfiDataRepository rfiInitialDownloader) {
        return new OfflineDownloadManager(
                appContextProvider,
                databaseHelper,
                fileFolderRepository,
                offlineFilesDao,
                pendingDownloadDao,
                offlineFileRecordRepository,
                actionQueueManager,connectionManager,issuesRepository, markupsRepository, calloutsRepository, userPreferences,fileCacheCleaner, rfiInitialDownloader);
    }

    @Override
    public OfflineDownloadManager get() {
        // Every dependency is read from its provider at call time, in the same order as
        // newInstance.
        return newInstance(this.contextProvider.get(),
                this.dbProvider.get(),
                this.fileDaoProvider.get(),
                this.offlineDaoProvider.get(),
                this.downloadQueueProvider.get(),
                this.recordRepositoryProvider.get(),
                this.actionRepositoryProvider.get(),
                this.connectionProvider.get(),
                this.issueRepositoryProvider.get(),
                this.markupRepositoryProvider.get(),
                this.calloutRepositoryProvider.get(),
                this.preferencesProvider.get(),
                this.cacheCleanerProvider.get(),
                this.downloaderProvider.get())
                ;
    }
}
