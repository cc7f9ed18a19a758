package app.sync;

import app.assignee.AppContextProvider;
import app.data.repository.MainPageItemsProvider;
import app.database.PendingDownloadDao;
import app.folders.FolderUrnSubject;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

import Q9.a_2;

/**
 * Each get() builds a new OfflineDownloadManager, so the started flag and the startup sequence
 * belong to that instance alone. Callers that need one manager have to keep the instance they got.
 */
public final class OfflineDownloadManagerFactory implements a_2<OfflineDownloadManager> {
    private final a_2<AppContextProvider> contextProvider;
    private final a_2<DatabaseHelper> dbProvider;
    private final a_2<FileFolderRepository> fileDaoProvider;
    private final a_2<OfflineFilesDao> offlineDaoProvider;
    private final a_2<PendingDownloadDao> downloadQueueProvider;
    private final a_2<FileDownloadRepository> recordRepositoryProvider;
    private final a_2<ActionQueueManager> actionRepositoryProvider;
    private final a_2<SettingsRepository> connectionProvider;
    private final a_2<IssueSyncService> issueRepositoryProvider;
    private final a_2<MarkupSyncManager> markupRepositoryProvider;
    private final a_2<FileSyncManager> calloutRepositoryProvider;
    private final a_2<MainPageItemsProvider> preferencesProvider;
    private final a_2<FolderUrnSubject> cacheCleanerProvider;
    private final a_2<RfiDataRepository> downloaderProvider;

    /**
     * provider to provider14 follow the same order as the newInstance parameters and the
     * OfflineDownloadManager constructor.
     */
    public OfflineDownloadManagerFactory(a_2<AppContextProvider> provider,
                                         a_2<DatabaseHelper> provider2,
                                         a_2<FileFolderRepository> provider3,
                                         a_2<OfflineFilesDao> provider4,
                                         a_2<PendingDownloadDao> provider5,
                                         a_2<FileDownloadRepository> provider6,
                                         a_2<ActionQueueManager> provider7,
                                         a_2<SettingsRepository> provider8,
                                         a_2<IssueSyncService> provider9,
                                         a_2<MarkupSyncManager> provider10,
                                         a_2<FileSyncManager> provider11,
                                         a_2<MainPageItemsProvider> provider12,
                                         a_2<FolderUrnSubject> provider13,
                                         a_2<RfiDataRepository> provider14) {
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

    public static OfflineDownloadManagerFactory create(a_2<AppContextProvider> provider,
                                                       a_2<DatabaseHelper> provider2,
                                                       a_2<FileFolderRepository> provider3,
                                                       a_2<OfflineFilesDao> provider4,
                                                       a_2<PendingDownloadDao> provider5,
                                                       a_2<FileDownloadRepository> provider6,
                                                       a_2<ActionQueueManager> provider7,
                                                       a_2<SettingsRepository> provider8,
                                                       a_2<IssueSyncService> provider9,
                                                       a_2<MarkupSyncManager> provider10,
                                                       a_2<FileSyncManager> provider11,
                                                       a_2<MainPageItemsProvider> provider12,
                                                       a_2<FolderUrnSubject> provider13,
                                                       a_2<RfiDataRepository> provider14) {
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
                                                     FileDownloadRepository offlineFileRecordRepository,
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
