package app.sync;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

import Q9.a_2;

/**
 * Builds the FileSyncManager that OfflineDownloadManager uses as its callout repository, a new one
 * per get(). zoneProvider holds the ProjectSelector and dbProvider the FileFolderRepository.
 */
public final class CalloutRepositoryFactory implements a_2<FileSyncManager> {
    private final a_2<ActionQueueManager> repositoryProvider;
    private final a_2<ProjectSelector> zoneProvider;
    private final a_2<FileFolderRepository> dbProvider;

    public CalloutRepositoryFactory(a_2<ActionQueueManager> provider, a_2<ProjectSelector> provider2, a_2<FileFolderRepository> provider3) {
        this.repositoryProvider = provider;
        this.zoneProvider = provider2;
        this.dbProvider = provider3;
    }

    public static CalloutRepositoryFactory create(a_2<ActionQueueManager> provider, a_2<ProjectSelector> provider2, a_2<FileFolderRepository> provider3) {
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
