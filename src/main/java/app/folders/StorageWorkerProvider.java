/*
 * Dagger factory for OfflineSyncCoordinator. It holds nine dependency providers, and each get
 * resolves every one of them and passes the values, in parameter order, to a new coordinator, so
 * repeated gets return distinct coordinators. create builds a fresh factory around the given
 * providers. newInstance calls the constructor without providers, for direct use.
 */
package app.folders;

import app.assignee.AppContextProvider;
import app.assignee.UserPreferences;
import app.database.PendingDownloadDao;
import javax.inject.Provider;
import app.sync.DownloadSyncManager;
import app.sync.OfflineRecordRepository;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

public final class StorageWorkerProvider implements Provider {

    /**
     * The nine providers are stored unresolved; the constructor's parameter order is the order in
     * which newInstance passes them on.
     */
    public StorageWorkerProvider(Provider<UserPreferences> userCredentialsProviderProvider, Provider<OfflineRecordRepository> fileDataManagerProvider, Provider<OfflineFilesDao> offlineFilesDatabaseHelperProvider, Provider<PendingDownloadDao> pendingDownloadsDatabaseHelperProvider, Provider<FileFolderRepository> documentDatabaseHelperProvider, Provider<ProjectSelector> projectDataProviderProvider, Provider<DownloadSyncManager> offlineSyncManagerProvider, Provider<AppContextProvider> appContextProviderProvider, Provider<FolderUrnSubject> requestFolderSyncSubjectProvider) {
        this.userCredentialsProviderProvider = userCredentialsProviderProvider;
        this.fileDataManagerProvider = fileDataManagerProvider;
        this.offlineFilesDatabaseHelperProvider = offlineFilesDatabaseHelperProvider;
        this.pendingDownloadsDatabaseHelperProvider = pendingDownloadsDatabaseHelperProvider;
        this.documentDatabaseHelperProvider = documentDatabaseHelperProvider;
        this.projectDataProviderProvider = projectDataProviderProvider;
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.requestFolderSyncSubjectProvider = requestFolderSyncSubjectProvider;
    }

    @Override
    public OfflineSyncCoordinator get() {
        // The providers are called left to right before the coordinator is built, so any one that
        // throws stops construction and leaves no coordinator.
        return newInstance(userCredentialsProviderProvider.get(), fileDataManagerProvider.get(), offlineFilesDatabaseHelperProvider.get(), pendingDownloadsDatabaseHelperProvider.get(), documentDatabaseHelperProvider.get(), projectDataProviderProvider.get(), offlineSyncManagerProvider.get(), appContextProviderProvider.get(), requestFolderSyncSubjectProvider.get());
    }

    /**
     * Unlike FilterRequestProvider and the other holder-based providers, this returns a new
     * factory on every call, since it carries providers of its own.
     */
    public static StorageWorkerProvider create(Provider<UserPreferences> userCredentialsProviderProvider, Provider<OfflineRecordRepository> fileDataManagerProvider, Provider<OfflineFilesDao> offlineFilesDatabaseHelperProvider, Provider<PendingDownloadDao> pendingDownloadsDatabaseHelperProvider, Provider<FileFolderRepository> documentDatabaseHelperProvider, Provider<ProjectSelector> projectDataProviderProvider, Provider<DownloadSyncManager> offlineSyncManagerProvider, Provider<AppContextProvider> appContextProviderProvider, Provider<FolderUrnSubject> requestFolderSyncSubjectProvider) {
        return new StorageWorkerProvider(userCredentialsProviderProvider, fileDataManagerProvider, offlineFilesDatabaseHelperProvider, pendingDownloadsDatabaseHelperProvider, documentDatabaseHelperProvider, projectDataProviderProvider, offlineSyncManagerProvider, appContextProviderProvider, requestFolderSyncSubjectProvider);
    }

    /**
     * Arguments reach the constructor by position. Reorder by type only.
     */
    public static OfflineSyncCoordinator newInstance(UserPreferences userCredentialsProvider, OfflineRecordRepository fileDataManager, OfflineFilesDao offlineFilesDatabaseHelper, PendingDownloadDao pendingDownloadsDatabaseHelper, FileFolderRepository documentDatabaseHelper, ProjectSelector projectDataProvider, DownloadSyncManager offlineSyncManager, AppContextProvider appContextProvider, FolderUrnSubject requestFolderSyncSubject) {
        // The arguments go through unchanged, so any null reaches the coordinator's constructor as
        // is.
        return new OfflineSyncCoordinator(userCredentialsProvider, fileDataManager, offlineFilesDatabaseHelper, pendingDownloadsDatabaseHelper, documentDatabaseHelper, projectDataProvider, offlineSyncManager, appContextProvider, requestFolderSyncSubject);
    }

    /**
     * Each field feeds one constructor argument. requestFolderSyncSubjectProvider supplies the
     * FolderUrnSubject, the type that DataModelProvider creates.
     */
    private final Provider<UserPreferences> userCredentialsProviderProvider;
    private final Provider<OfflineRecordRepository> fileDataManagerProvider;
    private final Provider<OfflineFilesDao> offlineFilesDatabaseHelperProvider;
    private final Provider<PendingDownloadDao> pendingDownloadsDatabaseHelperProvider;
    private final Provider<FileFolderRepository> documentDatabaseHelperProvider;
    private final Provider<ProjectSelector> projectDataProviderProvider;
    private final Provider<DownloadSyncManager> offlineSyncManagerProvider;
    private final Provider<AppContextProvider> appContextProviderProvider;
    private final Provider<FolderUrnSubject> requestFolderSyncSubjectProvider;
}
