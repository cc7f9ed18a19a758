package app.sync;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

import javax.inject.Provider;

/**
 * Builds the FileSyncManager that OfflineDownloadManager uses as its callout repository, a new one
 * per get(). zoneProvider holds the ProjectSelector and dbProvider the FileFolderRepository.
 */
public final class CalloutRepositoryFactory implements Provider<FileSyncManager> {
    private final Provider<ActionQueueManager> repositoryProvider;
    private final Provider<ProjectSelector> zoneProvider;
    private final Provider<FileFolderRepository> dbProvider;

    public CalloutRepositoryFactory(Provider<ActionQueueManager> provider, Provider<ProjectSelector> provider2, Provider<FileFolderRepository> provider3) {
        this.repositoryProvider = provider;
        this.zoneProvider = provider2;
        this.dbProvider = provider3;
    }

    public static CalloutRepositoryFactory create(Provider<ActionQueueManager> provider, Provider<ProjectSelector> provider2, Provider<FileFolderRepository> provider3) {
        return new CalloutRepositoryFactory(provider, provider2, provider3);
    }

    public static FileSyncManager newInstance(ActionQueueManager actionQueueManager, ProjectSelector projectSelector, FileFolderRepository fileFolderRepository) {
        return new FileSyncManager(actionQueueManager, projectSelector, fileFolderRepository);
    }

    @Override
    public FileSyncManager get() {
        return newInstance(this.repositoryProvider.get(), this.zoneProvider.get(), this.dbProvider.get());
    }
}
